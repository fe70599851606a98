/*
 * Handles one error entry of BatchPublishClientEventsMutation as __typename plus a fragment read
 * and written by ErrorUnionAdapter. Parsing scans the object for __typename, rewinds to its start
 * and lets ErrorUnionAdapter read the same object, so it needs a reader that supports rewinding,
 * such as the one a buffered ObjectAdapter provides.
 */
package app.graphql.adapter

import app.data.graphql.ErrorUnionAdapter
import app.graphql.BatchPublishClientEventsMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TransferNodeAdapter :
    Adapter<BatchPublishClientEventsMutation.Error> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): BatchPublishClientEventsMutation.Error {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment is read from the start of the same object
        reader.rewind()

        val errorUnionErrorsFragment = ErrorUnionAdapter.fromJson(reader, customScalarAdapters)
        // The __typename!! below throws a NullPointerException if the first loop never found the
        // field.
        return BatchPublishClientEventsMutation.Error(
            __typename!!,
            errorUnionErrorsFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BatchPublishClientEventsMutation.Error,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Writes the fragment's fields into the same object after __typename rather than under a
        // separate name.
        ErrorUnionAdapter.toJson(
            writer,
            customScalarAdapters,
            value.clientEventUnionErrorsFragment
        )
    }
}
