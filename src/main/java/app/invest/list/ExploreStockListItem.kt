/*
 * Describes an explore stock card whose hand-written equality decides when a list diff sees its
 * content as changed.
 */
package app.invest.list

import adapter.delegate.ListItem

data class ExploreStockListItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val categories: List<String>,
    val iconUrl: String?,
    val onClick: () -> Unit,
    val roundedCornersRadius: Int? = null,
    val stockBottomPadding: Int? = null,
    val stockTitleStyle: Int? = null,
    val subtitleStyle: Int? = null
) : ListItem {
    override fun getStableKey(): String = id
    override fun getViewType(): Int = 10007
    override fun isSwipeable(): Boolean = super.isSwipeable()

    /**
     * Content counts as the same only for another ExploreStockListItem that passes the equals
     * below.
     */
    override fun isContentSame(newItem: Any): Boolean {
        if (newItem is ExploreStockListItem) {
            return this == newItem
        }
        return false
    }

    /**
     * Only id, title, subtitle, categories and iconUrl are compared, and onClick and the style
     * fields are ignored, so cards that differ only in those fields count as unchanged.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ExploreStockListItem

        if (id != other.id) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (categories != other.categories) return false
        if (iconUrl != other.iconUrl) return false

        return true
    }

    /**
     * Hashes those same five fields with a 31 multiplier, and a null iconUrl adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + categories.hashCode()
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        return result
    }
}
