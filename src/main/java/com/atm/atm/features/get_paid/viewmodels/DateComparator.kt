/*
 * Orders transaction rows by date, descending, because the arguments are swapped before
 * compareValues; rows that aren't TransactionHistoryListItem fail the cast.
 */
package com.atm.atm.features.get_paid.viewmodels

import com.pelsario.shared.ui.lists.base.ListItem
import com.atm.atm.features.get_paid.models.TransactionHistoryListItem

class DateComparator : Comparator<ListItem> {
    override fun compare(p0: ListItem?, p1: ListItem?): Int =
        compareValues((p1 as TransactionHistoryListItem).getDate(),
            (p0 as TransactionHistoryListItem).getDate()
        )
}
