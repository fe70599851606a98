/*
 * Parses one RegistrationCompleteMutation error in two passes: __typename first, then, after
 * rewinding, the whole object again through ErrorFragmentAdapter4. ErrorsResultAdapter calls it
 * through obj(true), which supplies the buffered reader the rewind needs.
 */
package app.graphql.adapter

import app.data.graphql.ErrorFragmentAdapter4
import app.graphql.RegistrationCompleteMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedPayloadAdapter : Adapter<RegistrationCompleteMutation.Error> {
    private val RESPONSE_FIELDS = listOf(
        "__typename"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegistrationCompleteMutation.Error {
        var __typename: String? = null

        // The first pass reads only __typename and stops once selectName returns no listed index.
        while(true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // rewind moves back to the start of this error object so the fragment adapter reads it
        // from its first field. Without the buffering from obj(true), this step could not replay
        // the object.
        reader.rewind()
        val errorFragment = ErrorFragmentAdapter4.fromJson(reader, customScalarAdapters)

        // A missing __typename makes !! throw, even though the fragment has already been parsed.
        return RegistrationCompleteMutation.Error(
            __typename =  __typename!!,
            errorFragment = errorFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegistrationCompleteMutation.Error) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment fields are written after __typename into the same open object.
        ErrorFragmentAdapter4.toJson(writer, customScalarAdapters, value.errorFragment)
    }
}
