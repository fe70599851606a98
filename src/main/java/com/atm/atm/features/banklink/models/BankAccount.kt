/*
 * Holds a linked bank account's details and lets it pass between Android components as a
 * Parcelable. writeToParcel and the CREATOR's createFromParcel must handle the same fields in the
 * same order. Nullable booleans and the status enum are sent as a presence flag followed by the
 * value.
 */
package com.atm.atm.features.banklink.models

import android.os.Parcel
import android.os.Parcelable
import app.data.graphql.BankAccountFragment
import app.graphql.input.BankAccountStatusEnum

class BankAccount(
    private val allowDeposit: Boolean?,
    private val allowWithdrawal: Boolean?,
    private val id: String?,
    val accountNumber: String?,
    private val bankName: String?,
    val accountName: String?,
    val routingCode: String?,
    val branchCode: String?,
    private val requireReauth: Boolean?,
    private val status: BankAccountStatusEnum?,
    private val holderName: String?
) : Parcelable {

    /**
     * Builds an account from a fragment; every field is null when the fragment is null.
     * @param bankAccountFragment
     */
    constructor(bankAccountFragment: BankAccountFragment?) : this(
        bankAccountFragment?.allowDeposit,
        bankAccountFragment?.allowWithdrawal,
        bankAccountFragment?.deletedAt,
        bankAccountFragment?.displayAccountNumber,
        bankAccountFragment?.gatewayWithdrawalFee,
        bankAccountFragment?.id,
        bankAccountFragment?.logo,
        bankAccountFragment?.name,
        bankAccountFragment?.requireReauth,
        bankAccountFragment?.status,
        bankAccountFragment?.transferMethod
    )

    /**
     * A return of 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * @return true if a branch code is set, otherwise false
     */
    fun hasBranchCode(): Boolean {
        // Only null counts as missing, so an empty string still returns true.
        return branchCode != null
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Null writes a single 0, and a value writes 1 followed by 1 or 0. For example,
        // allowDeposit = false writes 1, 0, and null writes only 0.
        if (allowDeposit == null) {
            parcel.writeInt(0x00)
        } else {
            parcel.writeInt(0x01)
            parcel.writeInt(if (allowDeposit) 1 else 0x00)
        }

        if (allowWithdrawal == null) {
            parcel.writeInt(0x00)
        } else {
            parcel.writeInt(0x01)
            parcel.writeInt(if (allowWithdrawal) 1 else 0x00)
        }

        parcel.writeString(id)
        parcel.writeString(accountNumber)
        parcel.writeString(bankName)
        parcel.writeString(accountName)
        parcel.writeString(routingCode)
        parcel.writeString(branchCode)

        if (requireReauth == null) {
            parcel.writeInt(0x00)
        } else {
            parcel.writeInt(0x01)
            parcel.writeInt(if (requireReauth) 1 else 0x00)
        }

        if (status == null) {
            parcel.writeInt(0x00)
        } else {
            parcel.writeInt(0x01)
            // The enum is sent by its name and rebuilt with valueOf, so the reader's enum must
            // contain the written name or valueOf throws IllegalArgumentException.
            parcel.writeString(status.name)
        }

        parcel.writeString(holderName)
    }

    companion object CREATOR : Parcelable.Creator<BankAccount> {
        override fun createFromParcel(parcel: Parcel): BankAccount {
            return BankAccount(
                if (parcel.readInt() == 0x00) null else parcel.readInt() != 0x00,
                if (parcel.readInt() == 0x00) null else parcel.readInt() != 0x00,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0x00) null else parcel.readInt() != 0x00,
                if (parcel.readInt() == 0x00) null else BankAccountStatusEnum.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator
         * requires.
         */
        override fun newArray(i: Int): Array<BankAccount?> {
            return arrayOfNulls(i)
        }
    }
}
