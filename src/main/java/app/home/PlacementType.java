/*
 * Enum naming the four places where offer placements can appear.
 */
package app.home;

public enum PlacementType {
    HOME_TILE,
    BOTTOM_NAV,
    HOME_PLACEMENTS,
    TALDAVIA,
}
