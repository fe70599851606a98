package app.invest.list

import adapter.delegate.ListItem

/**
 * Since id is the only property, two items with the same id are equal.
 */
data class SkeletonInvestGraphSetListItem(val id: String) : ListItem {
    override val stableKey: String
        get() = id
    override val viewType: Int
        get() = 10018

}
