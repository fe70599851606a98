/*
 * A NetworkError subtype that stores the wrapped throwable in error and writes only that value to
 * a parcel.
 */
package com.atm.atm.shared.data.networking.exceptions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class General400(val error: Throwable) : NetworkError(error) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(error)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<General400> {
            override fun createFromParcel(parcel: Parcel): General400 {
                // The non-null cast throws if the parcel held a null throwable.
                return General400(parcel.readSerializable() as Throwable)
            }

            override fun newArray(size: Int): Array<General400?> {
                return arrayOfNulls(size)
            }
        }
    }

}
