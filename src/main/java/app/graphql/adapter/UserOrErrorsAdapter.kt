/*
 * Maps OAuthCreateUser to and from JSON through two nullable keys: user, parsed by
 * ActiveExperimentsAdapter, and errors, a list parsed by UserWithTypenameAdapter. Both are wrapped
 * buffered, which matters for errors because UserWithTypenameAdapter rewinds the reader to read
 * each element twice. Either key may be absent or null, and both may be non-null together.
 */
package app.graphql.adapter

import app.graphql.OAuthCreateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserOrErrorsAdapter : Adapter<OAuthCreateUserMutation.OAuthCreateUser> {
    /**
     * Indexes 0 and 1 from selectName select the user and errors branches, so the list order must
     * match the when branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("user", "errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OAuthCreateUserMutation.OAuthCreateUser {
        var _user: OAuthCreateUserMutation.User? = null
        var _errors: List<OAuthCreateUserMutation.Error>? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> _user = NullableAdapter(ObjectAdapter(ActiveExperimentsAdapter, true)).fromJson(reader, customScalarAdapters)
                // Each error element is first buffered by ObjectAdapter with true, which gives
                // UserWithTypenameAdapter a reader it can rewind. The list may be null, but its
                // elements are not wrapped in NullableAdapter.
                1 -> _errors = NullableAdapter(ListAdapter(ObjectAdapter(UserWithTypenameAdapter, true))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return OAuthCreateUserMutation.OAuthCreateUser(
            user = _user,
            errors = _errors
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OAuthCreateUserMutation.OAuthCreateUser) {
        // Both keys are written in fixed order, user then errors, with null values emitted as JSON
        // null.
        writer.name("user")
        NullableAdapter(ObjectAdapter(ActiveExperimentsAdapter, true)).toJson(writer, customScalarAdapters, value.user)

        writer.name("errors")
        NullableAdapter(ListAdapter(ObjectAdapter(UserWithTypenameAdapter, true))).toJson(writer, customScalarAdapters, value.errors)

    }
}
