/*
 * Describes a standard survey row; it mirrors the featured row except it has no foreground
 * resource and uses its own view type.
 */
package app.surveys.list

import listeners.ListItemLifecycleListener
import rewards.lists.ListItem
import rewards.lists.PG_SURVEY

data class SurveysPortalSurveyListItem(
    val surveyId: String,
    val servedImpressionId: String,
    val surveyAwardAmount: Double,
    val surveyLength: Int,
    val partnerId: String?,
    val partnerName: String?,
    val disableButtonOnClick: Boolean = true,
    val backgroundResourceId: Int? = null,
    val listItemLifecycleListener: ListItemLifecycleListener? = null,
    val onClick: () -> Unit
) : ListItem {
    /**
     * Impression id as key lets repeat servings of one survey coexist in the list.
     */
    override val key: String = servedImpressionId
    override val viewType: Int = PG_SURVEY
    override fun isSelectable(): Boolean = false

    /**
     * A row of any other type never matches, even with equal ids.
     */
    override fun contentsMatch(newItem: Any): Boolean {
        if (newItem !is SurveysPortalSurveyListItem) {
            return false
        }
        // disableButtonOnClick and onClick are left out of the comparison.
        return servedImpressionId == newItem.servedImpressionId &&
            surveyId == newItem.surveyId &&
            surveyAwardAmount == newItem.surveyAwardAmount &&
            surveyLength == newItem.surveyLength &&
            partnerId == newItem.partnerId &&
            partnerName == newItem.partnerName &&
            listItemLifecycleListener == newItem.listItemLifecycleListener &&
            backgroundResourceId == newItem.backgroundResourceId
    }

    /**
     * Hands the new item itself back as the payload.
     */
    override fun changePayload(newItem: Any): Any = newItem
}
