/*
 * A NetworkError subtype that keeps the wrapped throwable in error and parcels only that value.
 */
package com.atm.atm.shared.data.networking.exceptions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class CacheMiss(val error: Throwable) : NetworkError(error) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(error)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CacheMiss> {
            override fun createFromParcel(parcel: Parcel): CacheMiss {
                // Rebuilding goes through the constructor, so the base init logs a breadcrumb
                // again for the restored error.
                return CacheMiss(parcel.readSerializable() as Throwable)
            }

            override fun newArray(size: Int): Array<CacheMiss?> {
                return arrayOfNulls(size)
            }
        }
    }
}
