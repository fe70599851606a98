/*
 * Converts one SkipContainerMutation error between JSON and its model, which pairs __typename with
 * a fragment read by ErrorFragmentAdapter4. fromJson reads the same object twice: once scanning
 * for __typename, then again from the start after a rewind to parse the fragment. toJson writes
 * __typename and then the fragment's fields into that object, without nested braces.
 */
package app.graphql.adapter

import app.data.graphql.ErrorFragmentAdapter4
import app.graphql.SkipContainerMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedSummaryAdapter : Adapter<SkipContainerMutation.Error> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SkipContainerMutation.Error {
        var __typename: String? = null
        
            // The loop continues only while selectName returns 0, which it does only for
            // __typename, and stops on -1. The reader is then past the scanned fields, which is
            // why rewind must run before the fragment read.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
              __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
        
        // The fragment is read from the start of the same object.
        reader.rewind()
        // Rewinding requires a reader that can return to the object's start, such as the buffered
        // reader created by obj(true).
        val errorFragment = ErrorFragmentAdapter4.fromJson(reader, customScalarAdapters)
        // __typename!! throws NullPointerException if __typename never appeared.
        return SkipContainerMutation.Error(
      __typename = __typename!!,
      errorFragment = errorFragment
    )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SkipContainerMutation.Error) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // ErrorFragmentAdapter4 opens no braces of its own, so its fields share the object with
        // __typename.
        ErrorFragmentAdapter4.toJson(writer, customScalarAdapters, value.errorFragment)    }
}
