/*
 * Network error for maintenance responses that parcels only its serialized throwable and rebuilds
 * itself from it. Each new instance, including one read from a parcel, is reported by the base
 * init.
 */
package com.atm.sdk.shared.data.networking.exceptions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class Maintenance(val error: Throwable): NetworkError(error) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(error)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Maintenance> {
            override fun createFromParcel(parcel: Parcel): Maintenance {
                // The cast fails if the parcel holds a null throwable.
                return Maintenance(parcel.readSerializable() as Throwable)
            }

            override fun newArray(size: Int): Array<Maintenance?> {
                return arrayOfNulls(size)
            }
        }
    }
}
