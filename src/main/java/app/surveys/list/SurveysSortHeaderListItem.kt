/*
 * Describes a sort header row holding dropdown options, the current selection and callbacks, with
 * paddings defaulting to 24, 8, 24 and 0.
 */
package app.surveys.list

import rewards.lists.ListItem
import rewards.lists.PG_SORTING

data class SurveysSortHeaderListItem(
    val id: String,
    val title: String,
    val options: List<String>,
    val selected: String,
    val onDropdownAppear: () -> Unit,
    val onSelect: (String) -> Unit,
    val headerTextStyle: Int? = null,
    val paddingStart: Int = 24,
    val paddingTop: Int = 8,
    val paddingEnd: Int = 24,
    val paddingBottom: Int = 0
) : ListItem {
    override val key: String = id
    override val viewType: Int = PG_SORTING
}
