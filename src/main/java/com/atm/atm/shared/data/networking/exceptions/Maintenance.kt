/*
 * A NetworkError subtype that stores the wrapped throwable in error and writes only that value to
 * a parcel.
 */
package com.atm.atm.shared.data.networking.exceptions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class Maintenance(val error: Throwable) : NetworkError(error) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(error)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Maintenance> {
            override fun createFromParcel(parcel: Parcel): Maintenance {
                // readSerializable returns objects in the order they were written, so this must
                // stay in step with the single write in writeToParcel.
                return Maintenance(parcel.readSerializable() as Throwable)
            }

            override fun newArray(size: Int): Array<Maintenance?> {
                return arrayOfNulls(size)
            }
        }
    }
}
