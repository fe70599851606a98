/*
 * Parses one ConfirmPhoneMutation error by reading __typename and then rereading the same object
 * through ErrorFragmentAdapter4 after a rewind. toJson writes __typename and the fragment's fields
 * side by side in the same object.
 */
package app.graphql.adapter

import app.data.graphql.ErrorFragmentAdapter4
import app.graphql.ConfirmPhoneMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedNodeAdapter3 : Adapter<ConfirmPhoneMutation.Error> {
    private val RESPONSE_FIELDS = listOf(
        "__typename"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfirmPhoneMutation.Error {
        var __typename: String? = null

        // This pass picks out only __typename; every other field is left for the fragment adapter.
        while(true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without rewinding, ErrorFragmentAdapter4 would start wherever the first pass stopped.
        // The reader must be rewindable, as a buffered one from obj(true) is.
        reader.rewind()
        val errorFragment = ErrorFragmentAdapter4.fromJson(reader, customScalarAdapters)

        // If __typename was never read, !! throws and no Error is built.
        return ConfirmPhoneMutation.Error(
            __typename =  __typename!!,
            errorFragment = errorFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfirmPhoneMutation.Error) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment adds its fields directly to the object that already holds __typename.
        ErrorFragmentAdapter4.toJson(writer, customScalarAdapters, value.errorFragment)
    }
}
