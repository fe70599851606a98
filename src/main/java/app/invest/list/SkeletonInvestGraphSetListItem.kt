/*
 * List item carrying only an id as its key, with fixed view type 10018.
 */
package app.invest.list

import adapter.delegate.ListItem

data class SkeletonInvestGraphSetListItem(val id: String) : ListItem {
    override fun getStableKey(): String = id
    override fun getViewType(): Int = 10018

}
