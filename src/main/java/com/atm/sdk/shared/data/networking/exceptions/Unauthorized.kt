/*
 * Network error for unauthorized responses that parcels only its serialized throwable and rebuilds
 * itself from it. Creating one, including from a parcel, reports the error through the base init.
 */
package com.atm.sdk.shared.data.networking.exceptions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class Unauthorized(val error: Throwable): NetworkError(error) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(error)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Unauthorized> {
            override fun createFromParcel(parcel: Parcel): Unauthorized {
                // The cast fails if the parcel holds a null throwable.
                return Unauthorized(parcel.readSerializable() as Throwable)
            }

            override fun newArray(size: Int): Array<Unauthorized?> {
                return arrayOfNulls(size)
            }
        }
    }
}
