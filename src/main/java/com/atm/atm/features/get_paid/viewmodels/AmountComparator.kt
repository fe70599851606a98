/*
 * Orders transaction rows by amount, largest first, by comparing the second row's amount against
 * the first; rows that aren't TransactionHistoryListItem fail the cast.
 */
package com.atm.atm.features.get_paid.viewmodels

import com.pelsario.shared.ui.lists.base.ListItem
import com.atm.atm.features.get_paid.models.TransactionHistoryListItem

class AmountComparator : Comparator<ListItem> {
    override fun compare(p0: ListItem?, p1: ListItem?): Int =
        compareValues((p1 as TransactionHistoryListItem).getAmount(),
            (p0 as TransactionHistoryListItem).getAmount()
        )
}
