/*
 * Holds one entry of an offer's history and parcels it as date, text and amount, which the
 * companion CREATOR reads back in the same order. The date is written as a Serializable, so a null
 * date is written and read back as null.
 */
package com.atm.sdk.offers.list_items.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

internal data class OfferHistoryItem(
    val date: Date?,
    val mainCopy: String,
    val amount: Double,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OfferHistoryItem> {
        override fun createFromParcel(parcel: Parcel): OfferHistoryItem {
            return OfferHistoryItem(
                date = parcel.readSerializable() as Date?,
                mainCopy = parcel.readString()!!,
                amount = parcel.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<OfferHistoryItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        parcel.writeString(mainCopy)
        parcel.writeDouble(amount)
    }
}
