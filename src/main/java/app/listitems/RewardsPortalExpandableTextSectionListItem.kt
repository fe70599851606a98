/*
 * Describes a non-selectable row whose content comes from an ExpandableTextSectionType. It also
 * carries a click callback taking a String, an optional terms callback and four paddings.
 */
package app.listitems

import androidx.annotation.Dimension
import com.atm.sdk.offers.list_items.models.ExpandableTextSectionType
import rewards.lists.ListItem
import rewards.lists.REWARD_PORTAL_EXPANDABLE_TEXT_SECTION

internal data class RewardsPortalExpandableTextSectionListItem(
        val id: String,
        val expandableTextSectionType: ExpandableTextSectionType,
        val onClick: (String) -> Unit,
        @Dimension val paddingStart: Int = 0,
        @Dimension val paddingTop: Int = 0,
        @Dimension val paddingEnd: Int = 0,
        @Dimension val paddingBottom: Int = 0,
        val onTermsClick: ((String) -> Unit)? = null
) : ListItem {
    override fun isSelectable(): Boolean {
        return false
    }

    override val key: String
        get() = id

    override fun contentsMatch(newItem: Any): Boolean {
        if (newItem !is RewardsPortalExpandableTextSectionListItem) {
            return false
        }
        // Only id and the section type are compared. A row whose only changes are new callbacks or
        // paddings counts as unchanged.
        return id == newItem.id && expandableTextSectionType == newItem.expandableTextSectionType
    }

    override fun changePayload(newItem: Any): Any {
        return newItem
    }

    override val viewType: Int
        get() = REWARD_PORTAL_EXPANDABLE_TEXT_SECTION
}
