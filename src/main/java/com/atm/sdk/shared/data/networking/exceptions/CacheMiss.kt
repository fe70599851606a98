/*
 * Network error for cache misses that parcels only its serialized throwable and rebuilds itself
 * from it. Creating an instance, including when unparceling, reports the error through the base
 * init.
 */
package com.atm.sdk.shared.data.networking.exceptions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class CacheMiss(val error: Throwable): NetworkError(error) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(error)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CacheMiss> {
            override fun createFromParcel(parcel: Parcel): CacheMiss {
                return CacheMiss(parcel.readSerializable() as Throwable)
            }

            override fun newArray(size: Int): Array<CacheMiss?> {
                return arrayOfNulls(size)
            }
        }
    }
}
