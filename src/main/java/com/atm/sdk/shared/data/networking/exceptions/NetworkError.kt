/*
 * Base parcelable error that reports its wrapped throwable through ATMOffersActivity.reportError
 * as soon as it is constructed, including when rebuilt from a parcel. Subclasses override
 * writeToParcel, and one overrides logError; this creator rebuilds only the base type.
 */
package com.atm.sdk.shared.data.networking.exceptions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.atm.sdk.offers.activities.ATMOffersActivity

@Keep
open class NetworkError(val throwable: Throwable?): Throwable(), Parcelable {

    init {
        // Because logError is open, an override runs here before the subclass's own properties are
        // initialized.
        logError()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(throwable)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NetworkError> {
            override fun createFromParcel(parcel: Parcel): NetworkError {
                return NetworkError(parcel.readSerializable() as Throwable?)
            }

            override fun newArray(size: Int): Array<NetworkError?> {
                return arrayOfNulls(size)
            }
        }
    }

    open fun logError() {
        // A null throwable is skipped, so nothing is reported.
        throwable?.let { ATMOffersActivity.reportError(it) }
    }
}
