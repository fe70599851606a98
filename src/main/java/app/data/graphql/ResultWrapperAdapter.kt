/*
 * Converts ClientEventUnionErrorsFragment.OnError to and from JSON, where __typename sits beside
 * the fields that ErrorFragmentAdapter4 handles. fromJson finds __typename, rewinds to the start
 * of the object, and lets ErrorFragmentAdapter4 read it in full. toJson writes __typename and then
 * ErrorFragmentAdapter4's fields into the same object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for converting [ClientEventUnionErrorsFragment.OnError]
 */
object ResultWrapperAdapter : Adapter<ClientEventUnionErrorsFragment.OnError> {
    /**
     * Only __typename is looked up, so a match always yields 0.
     */
    private val FIELD_NAMES = listOf("__typename")

    override
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClientEventUnionErrorsFragment.OnError {
        var typename: String? = null
        while (true) {
            // Scanning stops on the first non-zero selectName result.
            when (reader.selectName(FIELD_NAMES)
            ) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // After the rewind, ErrorFragmentAdapter4 sees the whole object rather than only the
        // fields after __typename.
        reader.rewind()
        val errorFragment = ErrorFragmentAdapter4.fromJson(reader, customScalarAdapters)
        // typename!! throws a NullPointerException if the JSON lacked __typename.
        return ClientEventUnionErrorsFragment.OnError(
                __typename = typename!!,
                errorFragment = errorFragment
        )
    }

    override
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClientEventUnionErrorsFragment.OnError) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        ErrorFragmentAdapter4.toJson(writer, customScalarAdapters, value.errorFragment)
    }
}
