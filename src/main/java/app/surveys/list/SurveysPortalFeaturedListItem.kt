/*
 * Describes a featured survey row for a list adapter, which compares rows by key and then by
 * contents to decide redraws.
 */
package app.surveys.list

import listeners.ListItemLifecycleListener
import rewards.lists.ListItem
import rewards.lists.PG_FEATURED

data class SurveysPortalFeaturedListItem(
    val surveyId: String,
    val servedImpressionId: String,
    val surveyAwardAmount: Double,
    val surveyLength: Int,
    val partnerId: String?,
    val partnerName: String?,
    val disableButtonOnClick: Boolean = true,
    val foregroundResourceId: Int? = null,
    val backgroundResourceId: Int? = null,
    val listItemLifecycleListener: ListItemLifecycleListener? = null,
    val onClick: () -> Unit
) : ListItem {
    /**
     * Keyed by impression rather than survey, so the same survey served twice yields two distinct
     * rows.
     */
    override val key: String = servedImpressionId
    override val viewType: Int = PG_FEATURED
    override fun isSelectable(): Boolean = false

    override fun contentsMatch(newItem: Any): Boolean {
        if (newItem !is SurveysPortalFeaturedListItem) {
            return false
        }
        // Compares everything shown except disableButtonOnClick and the onClick lambda, so a new
        // click handler alone does not count as a content change.
        return servedImpressionId == newItem.servedImpressionId &&
            surveyId == newItem.surveyId &&
            surveyAwardAmount == newItem.surveyAwardAmount &&
            surveyLength == newItem.surveyLength &&
            partnerId == newItem.partnerId &&
            partnerName == newItem.partnerName &&
            listItemLifecycleListener == newItem.listItemLifecycleListener &&
            foregroundResourceId == newItem.foregroundResourceId &&
            backgroundResourceId == newItem.backgroundResourceId
    }

    /**
     * The whole new item serves as the change payload.
     */
    override fun changePayload(newItem: Any): Any = newItem
}
