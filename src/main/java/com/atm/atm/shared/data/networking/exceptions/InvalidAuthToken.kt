/*
 * A NetworkError subtype that holds the wrapped throwable in error; parceling writes only that
 * throwable and reads it back through the constructor.
 */
package com.atm.atm.shared.data.networking.exceptions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class InvalidAuthToken(val error: Throwable) : NetworkError(error) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(error)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InvalidAuthToken> {
            override fun createFromParcel(parcel: Parcel): InvalidAuthToken {
                return InvalidAuthToken(parcel.readSerializable() as Throwable)
            }

            override fun newArray(size: Int): Array<InvalidAuthToken?> {
                return arrayOfNulls(size)
            }
        }
    }
}
