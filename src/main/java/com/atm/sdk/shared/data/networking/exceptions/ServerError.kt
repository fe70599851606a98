/*
 * Network error for server failures that serializes its wrapped throwable into the parcel and
 * rebuilds itself from it. Each construction, unparceling included, runs the base class's
 * logError.
 */
package com.atm.sdk.shared.data.networking.exceptions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class ServerError(val error: Throwable): NetworkError(error) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(error)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ServerError> {
            override fun createFromParcel(parcel: Parcel): ServerError {
                // The cast fails if the parcel holds a null throwable.
                return ServerError(parcel.readSerializable() as Throwable)
            }

            override fun newArray(size: Int): Array<ServerError?> {
                return arrayOfNulls(size)
            }
        }
    }
}
