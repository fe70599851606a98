/*
 * A NetworkError subtype whose wrapped throwable may be null. It overrides logging to record the
 * throwable as a non-fatal Crashlytics report instead of a breadcrumb.
 */
package com.atm.atm.shared.data.networking.exceptions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.crashlytics.FirebaseCrashlytics

@Keep
class FatalUnknown(val error: Throwable?) : NetworkError(error) {

    override fun logError() {
        // With a null error, nothing is recorded at all.
        error?.let {
            FirebaseCrashlytics.getInstance().recordException(error)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(error)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FatalUnknown> {
            override fun createFromParcel(parcel: Parcel): FatalUnknown {
                // The nullable cast accepts a null error written to the parcel.
                return FatalUnknown(parcel.readSerializable() as Throwable?)
            }

            override fun newArray(size: Int): Array<FatalUnknown?> {
                return arrayOfNulls(size)
            }
        }
    }
}
