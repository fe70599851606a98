/*
 * Enum giving a card one of two layout directions: vertical or horizontal.
 */
package app.home;

public enum CardOrientation {
    VERTICAL,
    HORIZONTAL,
}
