/*
 * A network error that wraps a GraphQL failure whose message text carries a JSON list of errors.
 * getErrors recovers that list, and the Parcelable methods save and rebuild only the wrapped
 * throwable.
 */
package com.atm.atm.shared.data.networking.exceptions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.atm.atm.shared.util.AppLog
import com.apollographql.apollo3.api.Error as GraphQlError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@Keep
class ApolloNonFatal(val error: Throwable) : NetworkError(error) {
    fun getErrors(): List<GraphQlError> {
        return try {
            val listType = object : TypeToken<List<GraphQlError?>>() {}.type
            // Parses the part of the message before the first "HTTP 200"; when there is no such
            // marker, the whole message is parsed.
            Gson().fromJson<List<GraphQlError>>(
                error.message?.split("HTTP 200")?.first(),
                listType
            )
        } catch (e: Exception) {
            // Any parse failure is logged at debug level, and an empty list is returned.
            AppLog.d(TAG, "error parsing response: ${e.message}")
            listOf()
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(error)
    }

    companion object {
        private const val TAG = "ApolloNonFatal"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ApolloNonFatal> {
            override fun createFromParcel(parcel: Parcel): ApolloNonFatal {
                return ApolloNonFatal(parcel.readSerializable() as Throwable)
            }

            override fun newArray(size: Int): Array<ApolloNonFatal?> {
                return arrayOfNulls(size)
            }
        }
    }
}
