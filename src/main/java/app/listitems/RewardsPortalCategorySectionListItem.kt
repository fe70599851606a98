/*
 * Describes a category section header row with a title, background colour resource, paddings and
 * an optional view-all callback. key pairs old and new rows, and contentsMatch decides whether a
 * row must be redrawn.
 */
package app.listitems

import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import rewards.lists.ListItem
import rewards.lists.REWARDS_PORTAL_CATEGORY_SECTION

data class RewardsPortalCategorySectionListItem @JvmOverloads constructor (
    val id: String,
    val header: String,
    @ColorRes val backgroundColorResId: Int,
    @Dimension val paddingStart : Int = 0,
    @Dimension val paddingTop : Int = 0,
    @Dimension val paddingEnd : Int = 0,
    @Dimension val paddingBottom : Int = 0,
    val onViewAll: (() -> Unit)?
) :  ListItem {
    override fun isSelectable(): Boolean {
        return true
    }
    override val key: String
        get() = id
    override fun contentsMatch(newItem: Any): Boolean {
        if (newItem !is RewardsPortalCategorySectionListItem) {
            return false
        }
        // Paddings are left out, so a row whose only change is padding counts as unchanged.
        // onViewAll is compared with ==, so a different callback object counts as a change.
        return id == newItem.id &&
            header == newItem.header &&
            backgroundColorResId == newItem.backgroundColorResId &&
            onViewAll == newItem.onViewAll
    }

    override fun changePayload(newItem: Any): Any {
        return newItem
    }

    override val viewType: Int
        get() = REWARDS_PORTAL_CATEGORY_SECTION



}
