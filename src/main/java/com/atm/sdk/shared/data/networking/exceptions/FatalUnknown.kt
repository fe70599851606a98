/*
 * Network error for unknown failures; unlike most subclasses it accepts a null throwable, and a
 * null written to the parcel comes back as null. Reporting goes through its own logError override.
 */
package com.atm.sdk.shared.data.networking.exceptions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.atm.sdk.offers.activities.ATMOffersActivity

@Keep
class FatalUnknown(val error: Throwable?): NetworkError(error) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(error)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FatalUnknown> {
            override fun createFromParcel(parcel: Parcel): FatalUnknown {
                return FatalUnknown(parcel.readSerializable() as Throwable?)
            }

            override fun newArray(size: Int): Array<FatalUnknown?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Runs from the base constructor, before this class's own fields are set
    override fun logError() {
        // Uses the inherited throwable, which holds the same argument, because error has no value
        // yet at this point.
        throwable?.let { ATMOffersActivity.reportError(it) }
    }
}
