/*
 * Holds the title, reward amount, description and footer text of a reward message. A hand-written
 * Parcelable implementation lets the model be written to a Parcel and rebuilt from it.
 * containsTaldavia checks all three text fields for that word, ignoring case.
 */
package com.atm.atm.features.taldavia.composables.screens

import android.os.Parcel
import android.os.Parcelable

data class BrazeRewardCommContentModel(
    val title: String,
    val rewardAmount: Double,
    val description: String,
    val footerCopy: String
) : Parcelable {

    fun containsTaldavia(): Boolean {
        return title.contains("taldavia", ignoreCase = true) ||
            description.contains("taldavia", ignoreCase = true) ||
            footerCopy.contains("taldavia", ignoreCase = true)
    }

    /**
     * The write order here must match the read order in createFromParcel, or values are read into
     * the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeDouble(rewardAmount)
        parcel.writeString(description)
        parcel.writeString(footerCopy)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BrazeRewardCommContentModel> {
        /**
         * The !! makes a null string in the parcel throw, so no model is built with missing text.
         */
        override fun createFromParcel(parcel: Parcel): BrazeRewardCommContentModel {
            return BrazeRewardCommContentModel(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BrazeRewardCommContentModel?> {
            return arrayOfNulls(size)
        }
    }
}
