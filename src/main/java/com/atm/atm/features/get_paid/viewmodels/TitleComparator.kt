/*
 * Orders transaction rows by third-party name, ascending, through compareValues, which places a
 * null name, if any, before non-null ones.
 */
package com.atm.atm.features.get_paid.viewmodels

import com.pelsario.shared.ui.lists.base.ListItem
import com.atm.atm.features.get_paid.models.TransactionHistoryListItem

class TitleComparator : Comparator<ListItem> {
    override fun compare(p0: ListItem?, p1: ListItem?): Int =
        compareValues((p0 as TransactionHistoryListItem).getThirdPartyName(),
            (p1 as TransactionHistoryListItem).getThirdPartyName()
        )
}
