/*
 * Maps UpdateUserMutation.Error to and from JSON as __typename plus an error fragment that
 * ErrorFragmentAdapter4 reads and writes. fromJson first scans for __typename, then rewinds and
 * lets the fragment adapter read the same object, so the reader it receives must be rewindable, as
 * Apollo's obj(true) buffering makes it. toJson writes __typename and then the fragment's fields
 * into that same object.
 */
package app.graphql.adapter

import app.data.graphql.ErrorFragmentAdapter4
import app.graphql.UpdateUserMutation.Error
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedNodeAdapter : Adapter<Error> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Error {
        // A missing __typename key leaves this null, and the !! in the return throws
        // NullPointerException.
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    typename =
                        StringAdapter.fromJson(
                            reader,
                            customScalarAdapters,
                        )

                else -> break
            }
        }

        // The fragment reads its fields from the same object again.
        reader.rewind()
        val errorFragment =
            ErrorFragmentAdapter4.fromJson(
                reader,
                customScalarAdapters,
            )

        return Error(
            __typename = typename!!,
            errorFragment = errorFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Error,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.__typename,
        )
        ErrorFragmentAdapter4.toJson(writer, customScalarAdapters, value.errorFragment)
    }
}
