/*
 * Defines the parcelable set of in-app actions a drawer's main button can run.
 */
package com.atm.atm.shared.ui.braze.fragments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class NotificationDrawerCTAType : Parcelable {

    @Parcelize
    object CashAdvanceBankLink : NotificationDrawerCTAType()
}
