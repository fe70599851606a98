/*
 * Carries a sortable header row: a title, the option labels with the selected one, callbacks for
 * the info button, dropdown appearance and selection, and an optional text style and padding.
 */
package app.invest.list

import adapter.delegate.ListItem
import androidx.annotation.StringRes
import androidx.annotation.StyleRes

data class SortHeaderListItem(
    val id: String,
    val title: String,
    val options: List<String>,
    val selected: String,
    @StringRes val infoButtonResId: Int,
    val onClickInfo: () -> Unit,
    val onDropdownAppear: () -> Unit,
    val onSelect: (String) -> Unit,
    @StyleRes val headerTextStyle: Int? = null,
    val paddingStart: Int = 16,
    val paddingTop: Int = 8,
    val paddingEnd: Int = 0,
    val paddingBottom: Int = 8,
) : ListItem {
    override fun getViewType(): Int = 10008

    override fun getStableKey(): String = id
}
