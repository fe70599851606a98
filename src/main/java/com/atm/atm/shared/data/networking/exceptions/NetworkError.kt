/*
 * The base Parcelable throwable for network failures. Each construction logs the wrapped
 * throwable's message as a Crashlytics breadcrumb through the overridable logError, and parceling
 * keeps only that wrapped throwable.
 */
package com.atm.atm.shared.data.networking.exceptions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.crashlytics.FirebaseCrashlytics

@Keep
open class NetworkError(val throwable: Throwable?) : Throwable(), Parcelable {
    init {
        logError()
    }

    /**
     * A null throwable or message logs the fixed fallback text instead.
     */
    open fun logError() {
        FirebaseCrashlytics.getInstance().log(throwable?.message ?: "Throwable message null")
    }

    /**
     * Zero, because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(throwable)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NetworkError> {
            override fun createFromParcel(parcel: Parcel): NetworkError {
                return NetworkError(parcel.readSerializable() as Throwable?)
            }

            override fun newArray(size: Int): Array<NetworkError?> {
                return arrayOfNulls(size)
            }
        }
    }
}
