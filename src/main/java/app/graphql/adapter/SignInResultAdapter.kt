/*
 * Parses one SignInUserMutation error in two passes over the same JSON object. The first pass
 * picks out __typename; after a rewind, ErrorFragmentAdapter4 reads the object again as the error
 * fragment. Writing mirrors this: __typename first, then the fragment's fields into the same
 * object.
 */
package app.graphql.adapter

import app.data.graphql.ErrorFragmentAdapter4
import app.graphql.SignInUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SignInResultAdapter : Adapter<SignInUserMutation.Error> {
    private val RESPONSE_FIELDS = listOf(
        "__typename"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInUserMutation.Error {
        var __typename: String? = null

        // The first pass looks only for __typename and stops once selectName gives back no listed
        // index.
        while(true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // rewind returns to the start of the current object so the fragment adapter reads it from
        // its first field. The reader must be able to rewind, as a buffered one from obj(true)
        // can.
        reader.rewind()
        val errorFragment = ErrorFragmentAdapter4.fromJson(reader, customScalarAdapters)

        // __typename is required; !! throws when the first pass did not find it.
        return SignInUserMutation.Error(
            __typename =  __typename!!,
            errorFragment = errorFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignInUserMutation.Error) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields are written beside __typename in the same open object, not nested
        // under a key.
        ErrorFragmentAdapter4.toJson(writer, customScalarAdapters, value.errorFragment)
    }
}
