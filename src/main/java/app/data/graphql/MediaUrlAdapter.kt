/*
 * Converts InputTextFragment.Image to and from JSON. A loop keeps url, which is index 0 in
 * RESPONSE_NAMES, and stops at any other result from selectName. Writing adds only the url pair,
 * so the surrounding object must be opened by the caller.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * InputTextFragment.Image carries a single required url
 */
object MediaUrlAdapter : Adapter<InputTextFragment.Image> {
    private val RESPONSE_NAMES = listOf("url")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): InputTextFragment.Image {
        var url: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // url!! throws if the JSON object had no url.
        return InputTextFragment.Image(url = url!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: InputTextFragment.Image,
    ) {
        // Writes only the name and its value, with no object delimiters.
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
