/*
 * A NetworkError subtype that stores the wrapped throwable in error and parcels just that one
 * value.
 */
package com.atm.atm.shared.data.networking.exceptions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class NoInternet(val error: Throwable) : NetworkError(error) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(error)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NoInternet> {
            override fun createFromParcel(parcel: Parcel): NoInternet {
                // Constructing here runs the base init again, which logs a fresh breadcrumb for
                // the restored error.
                return NoInternet(parcel.readSerializable() as Throwable)
            }

            override fun newArray(size: Int): Array<NoInternet?> {
                return arrayOfNulls(size)
            }
        }
    }
}
