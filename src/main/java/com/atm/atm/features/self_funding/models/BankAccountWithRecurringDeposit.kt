/*
 * Pairs an optional bank account with an optional recurring deposit configuration and writes both
 * into a Parcel by hand, as a presence flag followed by each value.
 */
package com.atm.atm.features.self_funding.models

import android.os.Parcel
import android.os.Parcelable
import com.atm.atm.features.banklink.models.BankAccount

data class BankAccountWithRecurringDeposit(
    val bankAccount: BankAccount?,
    val userRecurringDepositConfiguration: UserRecurringDepositConfiguration?
) : Parcelable {
    override fun describeContents() = 0

    /**
     * For each field, 0 means null and nothing follows. 1 is followed by that object's own parcel
     * data. createFromParcel must read in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (bankAccount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bankAccount.writeToParcel(out, flags)
        }

        if (userRecurringDepositConfiguration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            userRecurringDepositConfiguration.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BankAccountWithRecurringDeposit> {
        /**
         * Arguments are evaluated left to right, so the bank account flag and body are read before
         * the configuration's flag.
         */
        override fun createFromParcel(parcel: Parcel) = BankAccountWithRecurringDeposit(
            if (parcel.readInt() == 0) null else BankAccount.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else UserRecurringDepositConfiguration.CREATOR.createFromParcel(
                parcel
            )
        )

        override fun newArray(size: Int) = arrayOfNulls<BankAccountWithRecurringDeposit>(size)
    }
}
