/*
 * Reads and writes the top-level data of AppVersionSupportedQuery, which is a single required
 * boolean under "appVersionSupported".
 */
package app.graphql.adapter

import app.graphql.AppVersionSupportedQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AppVersionSupportedAdapter :
    Adapter<AppVersionSupportedQuery.Data> {

    private val RESPONSE_NAMES = listOf("appVersionSupported")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppVersionSupportedQuery.Data {
        var appVersionSupported: Boolean? = null
        // If the key repeats, it is read again and the last value wins.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            appVersionSupported = BooleanAdapter.fromJson(reader, customScalarAdapters)
        }
        // appVersionSupported!! throws NullPointerException when the response has no
        // "appVersionSupported" key, so Data is never built with the flag missing.
        return AppVersionSupportedQuery.Data(
            appVersionSupported!!
        )
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppVersionSupportedQuery.Data) {

        writer.name("appVersionSupported")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.appVersionSupported)
    }
}
