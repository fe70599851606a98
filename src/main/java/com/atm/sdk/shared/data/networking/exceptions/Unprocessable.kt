/*
 * Network error for unprocessable responses that writes its serialized throwable to the parcel and
 * reads it back into a new instance. Each construction, unparceling included, triggers the base
 * class's error report.
 */
package com.atm.sdk.shared.data.networking.exceptions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class Unprocessable(val error: Throwable): NetworkError(error) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(error)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Unprocessable> {
            override fun createFromParcel(parcel: Parcel): Unprocessable {
                // The cast fails if the parcel holds a null throwable.
                return Unprocessable(parcel.readSerializable() as Throwable)
            }

            override fun newArray(size: Int): Array<Unprocessable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
