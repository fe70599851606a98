/*
 * Maps AddressMutation.Error to and from JSON as a __typename string together with an error
 * fragment handled by ErrorFragmentAdapter4. Because fromJson calls reader.rewind(), the reader it
 * gets must be rewindable, as the buffered reader from Apollo's obj(true) is. toJson keeps the
 * same order, writing __typename first and then the fragment's fields.
 */
package app.graphql.adapter

import app.data.graphql.ErrorFragmentAdapter4
import app.graphql.AddressMutation.Error
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads an Error in two passes over one object: first __typename, then the whole object again
 * through ErrorFragmentAdapter4.
 */
object ContainerTypenameAdapter : Adapter<Error> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Error {
        // The !! on return throws NullPointerException if the object has no __typename key.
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
        // No name is written before this call, so the fragment's fields go into the same JSON
        // object as __typename, not into a nested one.
        ErrorFragmentAdapter4.toJson(writer, customScalarAdapters, value.errorFragment)
    }
}
