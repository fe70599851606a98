/*
 * A list row for the empty state, keyed by its id.
 */
package app.surveys.list

import rewards.lists.ListItem
import rewards.lists.PG_EMPTY

data class SurveysEmptyStateListItem(
    val id: String
) : ListItem {
    override val key: String = id
    override val viewType: Int = PG_EMPTY
}
