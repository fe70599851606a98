/*
 * Parses the user object of OAuthSignInUserMutation in two passes. It reads __typename first, then
 * rewinds the reader and lets UserAdapter read the same object as the user fragment. toJson writes
 * __typename followed by the fragment's own fields.
 */
package app.graphql.adapter

import app.data.graphql.UserAdapter
import app.graphql.OAuthSignInUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedEdgeAdapter : Adapter<OAuthSignInUserMutation.User> {
    private val RESPONSE_FIELDS = listOf(
        "__typename"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OAuthSignInUserMutation.User {
        var __typename: String? = null

        while(true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewinding resets the reader to the start of this object so UserAdapter sees every field
        // from the beginning. This works only on a reader that can rewind, such as one buffered by
        // obj(true).
        reader.rewind()
        val userFragment = UserAdapter.fromJson(reader, customScalarAdapters)

        // The !! makes __typename mandatory; an object without it throws here, after the fragment
        // has already been read.
        return OAuthSignInUserMutation.User(
            __typename =  __typename!!,
            userFragment = userFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OAuthSignInUserMutation.User) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // UserAdapter writes into the object already holding __typename, so the result is one flat
        // object.
        UserAdapter.toJson(writer, customScalarAdapters, value.userFragment)
    }
}
