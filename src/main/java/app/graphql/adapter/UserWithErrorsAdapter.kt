/*
 * Converts the result of OAuthSignInUserMutation, an optional user plus an optional list of
 * errors, between JSON and objects. TypedEdgeAdapter handles the user object, and
 * TypenamedNodeAdapter handles each error. All of them sit inside ObjectAdapter with the flag true
 * and inside NullableAdapter, and fromJson accepts the keys in either order.
 */
package app.graphql.adapter

import app.graphql.OAuthSignInUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserWithErrorsAdapter :
    Adapter<OAuthSignInUserMutation.OAuthSignInUser> {

    /**
     * Index 0 is "user" and index 1 is "errors", and the when branches below depend on this order.
     */
    private val RESPONSE_NAMES = listOf("user", "errors")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OAuthSignInUserMutation.OAuthSignInUser {
        var user: OAuthSignInUserMutation.User? = null
        var errors: List<OAuthSignInUserMutation.Error>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> user = NullableAdapter(ObjectAdapter(TypedEdgeAdapter, true)).fromJson(reader, customScalarAdapters)
                // Each element is handed to TypenamedNodeAdapter, whose fromJson rewinds the
                // reader to read the element again for OAuthSignInErrorAdapter.
                1 -> errors = NullableAdapter(ListAdapter(ObjectAdapter(
                    TypenamedNodeAdapter,
                    true
                ))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both parts may be null together, for example when neither key is present.
        return OAuthSignInUserMutation.OAuthSignInUser(
            user,
            errors
        )
    }


    /**
     * Writes "user" before "errors", each through the same wrapper chain used in fromJson().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OAuthSignInUserMutation.OAuthSignInUser) {

        writer.name("user")
        NullableAdapter(ObjectAdapter(TypedEdgeAdapter, true)).toJson(writer, customScalarAdapters, value.user)

        writer.name("errors")
        NullableAdapter(ListAdapter(ObjectAdapter(TypenamedNodeAdapter, true))).toJson(writer, customScalarAdapters, value.errors)
    }
}
