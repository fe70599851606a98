/*
 * Turns the server's display-styling fragment into a CardConfig. The cardStyle string picks a
 * CardStyle, axis picks the orientation, rows or columns sets the index, and backgroundColor
 * becomes the label. heightFor gives a fixed height for each card style.
 */
package app.offers.model

import app.graphql2.PartnerOfferCategoryDisplayStylingFragment

/**
 * Any style not listed here gets a height of 122.
 */
internal fun CardStyle.heightFor(): Int {
    return when(this) {
        CardStyle.Standard -> 112
        CardStyle.Large -> 128
        CardStyle.Minimal -> 88
        CardStyle.Compact -> 192
        CardStyle.Banner -> 88
        else -> 122
    }
}

internal fun alignmentFor(s: String?) = when {
    // A substring match, so any axis containing "VERTICAL" gives Landscape; null or any other
    // value gives Portrait.
    s?.contains("VERTICAL") == true -> Orientation.Landscape
    else -> Orientation.Portrait
}

internal fun PartnerOfferCategoryDisplayStylingFragment.toStyling(): CardConfig {
    // A null cardStyle or an unknown string gives CardStyle.Large.
    val components = cardStyle?.let {
        when (it) {
            "BASIC_LARGE" -> CardStyle.Banner
            "BASIC_MEDIUM" -> CardStyle.Minimal
            "BANNER_LARGE" -> CardStyle.Compact

            "BASIC" -> CardStyle.Large
            "BANNER" -> CardStyle.Standard
            else -> CardStyle.Large
        }
    } ?: CardStyle.Large

    // rows wins over columns. For example, rows null and columns 3 gives 3, and both null gives 1.
    val indexBy = rows ?: columns ?: 1
    return CardConfig(
        cardStyle = components,
        orientation = alignmentFor(axis),
        index = indexBy,
        label = backgroundColor
    )
}
