/*
 * Network error for not-found responses that parcels only its serialized throwable and rebuilds
 * itself from it. Each instance, unparceled ones included, is reported by the base init.
 */
package com.atm.sdk.shared.data.networking.exceptions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class NotFound(val error: Throwable): NetworkError(error) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(error)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotFound> {
            override fun createFromParcel(parcel: Parcel): NotFound {
                // The cast fails if the parcel holds a null throwable.
                return NotFound(parcel.readSerializable() as Throwable)
            }

            override fun newArray(size: Int): Array<NotFound?> {
                return arrayOfNulls(size)
            }
        }
    }
}
