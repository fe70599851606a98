/*
 * Holds the string attributes of one internal content item read from a JSON object. The JSON
 * constructor reads each key on its own, and equals and hashCode use the same ten fields, so equal
 * items hash alike in sets and maps.
 */
package app.home

import com.google.gson.JsonElement

class InternalItem(
    val component: String?,
    val title: String?,
    val copy: String?,
    val cta: String?,
    val width: String?,
    val height: String?,
    val imageUrl: String?,
    val deeplink: String?,
    val androidPlacementId: String?,
    val provider: String?
) {
    /**
     * A null element gives an item with every field null, and a missing key gives a null field. An
     * explicit JSON null makes asString throw, as does asJsonObject on a non-object element. A
     * numeric value such as width 320 comes back as the string "320".
     */
    constructor(json: JsonElement?) : this(
        json?.asJsonObject?.get("component")?.asString,
        json?.asJsonObject?.get("title")?.asString,
        json?.asJsonObject?.get("copy")?.asString,
        json?.asJsonObject?.get("cta")?.asString,
        json?.asJsonObject?.get("width")?.asString,
        json?.asJsonObject?.get("height")?.asString,
        json?.asJsonObject?.get("imageUrl")?.asString,
        json?.asJsonObject?.get("deeplink")?.asString,
        json?.asJsonObject?.get("androidPlacementId")?.asString,
        json?.asJsonObject?.get("provider")?.asString
    )

    /**
     * Builds a bracketed, tab-indented multi-line listing of nine fields, leaving out cta.
     */
    override fun toString(): String {
        return "[\tcomponent: ${component}\n\tTitle: $title\n\tcopy: $copy\n\twidth: $width\n\theight: $height\n\timageUrl: $imageUrl\n\tdeeplink: $deeplink\n\tandroidPlacementId: $androidPlacementId\n\tprovider: $provider\n]"
    }

    /**
     * Items are equal when every field matches by String equality, with null matching only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InternalItem) return false

        if (component != other.component) return false
        if (title != other.title) return false
        if (copy != other.copy) return false
        if (cta != other.cta) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (imageUrl != other.imageUrl) return false
        if (deeplink != other.deeplink) return false
        if (androidPlacementId != other.androidPlacementId) return false
        if (provider != other.provider) return false

        return true
    }

    /**
     * Folds the same ten fields with multiplier 31, null counting as 0. With only component set,
     * the result is component.hashCode() times 31^9, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = component?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (copy?.hashCode() ?: 0)
        result = 31 * result + (cta?.hashCode() ?: 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        result = 31 * result + (androidPlacementId?.hashCode() ?: 0)
        result = 31 * result + (provider?.hashCode() ?: 0)
        return result
    }
}
