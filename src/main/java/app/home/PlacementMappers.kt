/*
 * Converts raw type strings from placement JSON into OfferType and CardOrientation values,
 * returning null for anything unrecognised.
 */
package app.home

fun String?.toPlacementType() : OfferType? {
    return when {
        this == "offerTags" -> OfferType.OFFER_TAGS
        this == "offer" -> OfferType.OFFER
        this == "ad" -> OfferType.AD
        this == "offerCategory" -> OfferType.OFFER_CATEGORY
        // Any string containing "internal", such as "internalBanner", maps to INTERNAL once the
        // exact matches above have failed.
        this == "internal" || (this != null && this.contains("internal"))-> OfferType.INTERNAL
        else -> null
    }
}

fun String?.toLayoutType(): CardOrientation? {
    return when (this) {
        "vertical" -> CardOrientation.VERTICAL
        "horizontal" -> CardOrientation.HORIZONTAL
        else -> null
    }
}
