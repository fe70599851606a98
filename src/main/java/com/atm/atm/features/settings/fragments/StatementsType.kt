/*
 * Names three kinds of statement documents as singleton objects of one sealed Parcelable type, so
 * a selection can travel in a Bundle or Intent. Each object writes one int that carries no data.
 * Its CREATOR reads and discards that int and returns the same instance. As a result, == and when
 * checks on an unparceled value still match the original object.
 */
package com.atm.atm.features.settings.fragments

import android.os.Parcel
import android.os.Parcelable

/**
 * There are no fields; the subtypes differ only by identity, so comparing instances is enough to
 * tell them apart.
 */
sealed class StatementsType :
    Parcelable {

    object AccountStatements : StatementsType() {

        override fun describeContents() = 0

        override fun writeToParcel(output: Parcel, flags: Int) {
            // Must stay paired with the readInt in createFromParcel. Dropping either one would
            // shift any values read later from the same parcel.
            output.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountStatements> {
            override fun createFromParcel(parcel: Parcel): AccountStatements {
                parcel.readInt()
                // No new instance is created, so the unparceled value is the same object as
                // AccountStatements.
                return AccountStatements
            }

            override fun newArray(size: Int): Array<AccountStatements?> {
                return arrayOfNulls(size)
            }
        }

    }

    object TradeConfirmations : StatementsType() {

        override fun describeContents() = 0

        override fun writeToParcel(output: Parcel, flags: Int) {
            // Follows the same one-int write and read pairing as AccountStatements.
            output.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<TradeConfirmations> {
            override fun createFromParcel(parcel: Parcel): TradeConfirmations {
                parcel.readInt()
                return TradeConfirmations
            }

            override fun newArray(size: Int): Array<TradeConfirmations?> {
                return arrayOfNulls(size)
            }
        }

    }

    object TaxDocuments : StatementsType() {

        override fun describeContents() = 0

        override fun writeToParcel(output: Parcel, flags: Int) {
            // Follows the same pairing. createFromParcel hands back the TaxDocuments singleton
            // after reading the int.
            output.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<TaxDocuments> {
            override fun createFromParcel(parcel: Parcel): TaxDocuments {
                parcel.readInt()
                return TaxDocuments
            }

            override fun newArray(size: Int): Array<TaxDocuments?> {
                return arrayOfNulls(size)
            }
        }

    }

}
