/*
 * Converts the Error case of a link token payload between JSON and its Kotlin form. fromJson reads
 * __typename, rewinds to the start of the object, and lets ErrorFragmentAdapter4 read the
 * remaining fields into the embedded fragment. toJson writes __typename, then lets the same
 * adapter add its fields to the object that the caller has already opened.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameFragmentAdapter3 : Adapter<CreateLinkTokenPayloadFragment.Error> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CreateLinkTokenPayloadFragment.Error {
        var typename: String? = null

        while (true) {
            // Only index 0, __typename, is kept. Any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The remaining fields belong to the embedded fragment
        reader.rewind()
        // The rewind needs a reader that can return to the object's start, such as the buffered
        // one from ObjectAdapter(..., true).
        val errorFragment = ErrorFragmentAdapter4.fromJson(reader, customScalarAdapters)

        // A missing __typename makes typename!! throw before the Error is built.
        return CreateLinkTokenPayloadFragment.Error(
            __typename = typename!!,
            errorFragment = errorFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateLinkTokenPayloadFragment.Error,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ErrorFragmentAdapter4.toJson(writer, customScalarAdapters, value.errorFragment)
    }
}
