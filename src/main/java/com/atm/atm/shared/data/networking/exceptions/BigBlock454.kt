/*
 * A NetworkError subtype that keeps the wrapped throwable in error and parcels only that value.
 */
package com.atm.atm.shared.data.networking.exceptions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class BigBlock454(val error: Throwable) : NetworkError(error) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Throwable is Serializable, but Parcel throws a RuntimeException if anything in the
        // error's object graph cannot be serialized.
        out.writeSerializable(error)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BigBlock454> {
            override fun createFromParcel(parcel: Parcel): BigBlock454 {
                return BigBlock454(parcel.readSerializable() as Throwable)
            }

            override fun newArray(size: Int): Array<BigBlock454?> {
                return arrayOfNulls(size)
            }
        }
    }
}
