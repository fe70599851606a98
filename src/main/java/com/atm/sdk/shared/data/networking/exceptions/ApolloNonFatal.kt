/*
 * Network error whose wrapped throwable's message may hold a JSON error list before an "HTTP 200"
 * marker; getErrors parses that part with Gson. Parceling stores only the serialized throwable,
 * and unparceling passes it back through the constructor, which logs it again.
 */
package com.atm.sdk.shared.data.networking.exceptions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.ui.util.LogFacade

@Keep
class ApolloNonFatal(val error: Throwable): NetworkError(error) {

    /**
     * The TypeToken subclass keeps the generic List<Error> type available to Gson at runtime.
     */
    private class ErrorListType : TypeToken<List<Error>>()

    fun getErrors(): List<Error> = try {
        val type = ErrorListType().type
        /**
         * Keeps the text before the first "HTTP 200"; a message without the marker is used whole.
         */
        val json: String? = error.message?.split("HTTP 200")?.first()
        Gson().fromJson<List<Error>>(json, type)
    } catch (e: Exception) {
        LogFacade.d("ApolloNonFatal", "error parsing response: ${e.message}")
        emptyList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(error)
    }

    companion object {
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
