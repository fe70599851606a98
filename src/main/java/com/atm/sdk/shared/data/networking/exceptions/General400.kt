/*
 * Network error for general 400 responses that serializes its wrapped throwable into the parcel
 * and reads it back to build a new instance. Construction, unparceling included, triggers the base
 * class's error report.
 */
package com.atm.sdk.shared.data.networking.exceptions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class General400(val error: Throwable) : NetworkError(error) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(error)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<General400> {
            override fun createFromParcel(parcel: Parcel): General400 {
                // The cast fails if the parcel holds a null throwable.
                return General400(parcel.readSerializable() as Throwable)
            }

            override fun newArray(size: Int): Array<General400?> {
                return arrayOfNulls(size)
            }
        }
    }
}
