/*
 * Network error for lost connectivity that writes its serialized throwable to the parcel and
 * rebuilds itself from it. Constructing one, including on unparceling, triggers the base class's
 * error report.
 */
package com.atm.sdk.shared.data.networking.exceptions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class NoInternet(val error: Throwable): NetworkError(error) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(error)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NoInternet> {
            override fun createFromParcel(parcel: Parcel): NoInternet {
                // The cast fails if the parcel holds a null throwable.
                return NoInternet(parcel.readSerializable() as Throwable)
            }

            override fun newArray(size: Int): Array<NoInternet?> {
                return arrayOfNulls(size)
            }
        }
    }
}
