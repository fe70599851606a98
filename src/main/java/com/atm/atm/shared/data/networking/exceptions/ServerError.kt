/*
 * Gives ServerError a parcel form holding only its wrapped Throwable, stored with
 * writeSerializable and restored by the nested Creator's createFromParcel.
 */
package com.atm.atm.shared.data.networking.exceptions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class ServerError(val error: Throwable): NetworkError(error) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(error)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<ServerError> {
        override fun createFromParcel(parcel: Parcel): ServerError {
            // The cast assumes the parcel holds what writeToParcel wrote: one serializable
            // Throwable.
            return ServerError(parcel.readSerializable() as Throwable)
        }
        override fun newArray(size: Int): Array<ServerError?> {
            return arrayOfNulls(size)
        }
    }
}
