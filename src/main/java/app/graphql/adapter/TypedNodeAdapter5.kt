/*
 * Converts PublishBackgroundEventMutation.OnError between JSON and its model, which holds
 * __typename and an error fragment read by ErrorFragmentAdapter4. Reading makes two passes over
 * one object: a scan for __typename, then a rewind and the fragment parse. Writing emits
 * __typename and then the fragment's fields into that object, without nested braces.
 */
package app.graphql.adapter

import app.data.graphql.ErrorFragmentAdapter4
import app.graphql.PublishBackgroundEventMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedNodeAdapter5 : Adapter<PublishBackgroundEventMutation.OnError> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublishBackgroundEventMutation.OnError {
        var typename: String? = null
        
            // selectName returns 0 only for __typename and -1 when no further name matches. The
            // reader then sits beyond the consumed fields, so rewind is needed before the fragment
            // reads them.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
              typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
        
        // The fragment is read from the start of the same object.
        reader.rewind()
        // rewind requires a reader that can return to the object's start, such as the buffered
        // reader from obj(true).
        val errorFragment = ErrorFragmentAdapter4.fromJson(reader, customScalarAdapters)
        // A missing __typename makes typename!! throw NullPointerException after the fragment has
        // been parsed.
        return PublishBackgroundEventMutation.OnError(
      __typename = typename!!,
      errorFragment = errorFragment
    )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublishBackgroundEventMutation.OnError) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The fragment's fields follow __typename in the same object, as fromJson expects when
        // reading.
        ErrorFragmentAdapter4.toJson(writer, customScalarAdapters, value.errorFragment)    }
}
