/*
 * Enum naming the five kinds of content an offer slot can hold.
 */
package app.home;

public enum OfferType {
    OFFER_TAGS,
    OFFER,
    AD,
    OFFER_CATEGORY,
    INTERNAL,
}
