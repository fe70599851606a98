/*
 * Network error holding one non-null throwable, written to the parcel by Java serialization and
 * read back into a new instance. Each construction, unparceling included, runs the base class's
 * logError.
 */
package com.atm.sdk.shared.data.networking.exceptions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class BigBlock454(val error: Throwable) : NetworkError(error) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(error)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BigBlock454> {
            override fun createFromParcel(parcel: Parcel): BigBlock454 {
                // The cast fails if the parcel holds a null throwable.
                return BigBlock454(parcel.readSerializable() as Throwable)
            }

            override fun newArray(size: Int): Array<BigBlock454?> {
                return arrayOfNulls(size)
            }
        }
    }
}
