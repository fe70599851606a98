/*
 * Converts one ResendEmailVerificationMutation error between JSON and its model. The model holds
 * __typename and a union-errors fragment read by the imported ErrorUnionAdapter from the same JSON
 * object. fromJson scans for __typename, rewinds to the object's start, and lets that adapter
 * parse the fragment. toJson writes __typename and then the fragment's fields into the same
 * object.
 */
package app.graphql.adapter

import app.data.graphql.ErrorUnionAdapter
import app.graphql.ResendEmailVerificationMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedRecordAdapter : Adapter<ResendEmailVerificationMutation.Error> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResendEmailVerificationMutation.Error {
        var typename: String? = null
        
            // selectName returns 0 for __typename and -1 once nothing more matches. After the loop
            // the reader is past the consumed fields, so the fragment depends on the rewind to see
            // them.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
              typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
        
        // The fragment is read from the start of the same object.
        reader.rewind()
        // rewind needs a reader that can return to the object's start, as the buffered reader
        // produced by obj(true) can.
        val clientEventUnionErrorsFragment = ErrorUnionAdapter.fromJson(reader, customScalarAdapters)
        // typename!! throws NullPointerException if __typename never appeared, even when the
        // fragment itself was read.
        return ResendEmailVerificationMutation.Error(
      __typename = typename!!,
      clientEventUnionErrorsFragment = clientEventUnionErrorsFragment
    )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResendEmailVerificationMutation.Error) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The fragment's fields are written flat beside __typename, matching the single object
        // that fromJson reads.
        ErrorUnionAdapter.toJson(writer, customScalarAdapters, value.clientEventUnionErrorsFragment)    }
}
