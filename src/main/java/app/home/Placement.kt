/*
 * Describes one content placement: its offer type, styling, layout, and either internal items or
 * an attached ad placement. The JSON constructor builds the base record. The two copy constructors
 * return a new instance that swaps in the ad placement or the internal item list and carries over
 * every other field.
 */
package app.home

import androidx.compose.ui.graphics.Color
import app.offers.model.Placement as AdPlacement
import app.util.parseColor
import com.google.gson.JsonElement

class Placement(
    val placementId: String?,
    val placementType: OfferType?,
    val categoryId: String?,
    val title: String?,
    val cell: String?,
    val titleColor: Color?,
    val backgroundColor: Color?,
    val maxCount: Int?,
    private val imageUrl: String?,
    val layoutType: CardOrientation?,
    val ctaText: String?,
    val ctaDeeplink: String?,
    val internalItems: List<InternalItem>,
    val adPlacement: AdPlacement? = null,
) {

    /**
     * True only for INTERNAL, which toPlacementType also returns for any type string that contains
     * "internal".
     */
    val isInternal: Boolean
        get() = placementType == OfferType.INTERNAL

    /**
     * Copies every field of data but sets adPlacement to placementContent; the internalItems list
     * reference is passed through unchanged.
     */
    constructor(data: Placement, placementContent: AdPlacement) : this(
        data.placementId,
        data.placementType,
        data.categoryId,
        data.title,
        data.cell,
        data.titleColor,
        data.backgroundColor,
        data.maxCount,
        data.imageUrl,
        data.layoutType,
        data.ctaText,
        data.ctaDeeplink,
        data.internalItems,
        placementContent
    )

    /**
     * Copies every field of data but replaces the item list, keeping the existing adPlacement.
     */
    constructor(data: Placement, internalItems: List<InternalItem>) : this(
        data.placementId,
        data.placementType,
        data.categoryId,
        data.title,
        data.cell,
        data.titleColor,
        data.backgroundColor,
        data.maxCount,
        data.imageUrl,
        data.layoutType,
        data.ctaText,
        data.ctaDeeplink,
        internalItems,
        data.adPlacement
    )

    /**
     * Missing keys become null, with two exceptions. Layout type falls back to VERTICAL when
     * layout or its type is absent or unknown, so "grid" gives VERTICAL. Items becomes an empty
     * list when absent. adPlacement is never read here and stays null. The "cta" key fills
     * ctaText, and asInt also parses a numeric string such as "5".
     */
    constructor(json: JsonElement?) : this(
        json?.asJsonObject?.get("placementId")?.asString,
        json?.asJsonObject?.get("placementType")?.asString?.toPlacementType(),
        json?.asJsonObject?.get("categoryId")?.asString,
        json?.asJsonObject?.get("title")?.asString,
        json?.asJsonObject?.get("cell")?.asString,
        json?.asJsonObject?.get("titleColor")?.asString?.parseColor(),
        json?.asJsonObject?.get("backgroundColor")?.asString?.parseColor(),
        json?.asJsonObject?.get("maxCount")?.asInt,
        json?.asJsonObject?.get("imageUrl")?.asString,
        (json
            ?.asJsonObject
            ?.get("layout")
            ?.asJsonObject
            ?.get("type")
            ?.asString?.toLayoutType() ?: CardOrientation.VERTICAL),
        json?.asJsonObject?.get("cta")?.asString,
        json?.asJsonObject?.get("ctaDeeplink")?.asString,
        (json?.asJsonObject?.get("items")?.asJsonArray?.map { InternalItem(it) } ?: emptyList())
    )

    /**
     * Multi-line listing in which an empty item list shows as "Empty"; ctaText and ctaDeeplink are
     * not printed.
     */
    override fun toString(): String {
        return "PlacementId: ${placementId}\nPlacementType: ${placementType}\nCategoryId: $categoryId\nTitle: $title\nCell: $cell\nTitleColor: $titleColor\nBackgroundColor: $backgroundColor\nMaxCoung: $maxCount\nImageUrl: $imageUrl\nLayoutType: $layoutType\nInternalItems: ${if (internalItems.isEmpty()) "Empty" else internalItems.toString()}\n\nAdPlacement: $adPlacement\n\n"
    }
}
