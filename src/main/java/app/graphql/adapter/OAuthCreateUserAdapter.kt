/*
 * Maps the top-level data of the OAuth create-user mutation, whose only field oAuthCreateUser is
 * required, to and from JSON by handing that object to UserOrErrorsAdapter through a streaming
 * ObjectAdapter.
 */
package app.graphql.adapter

import app.graphql.OAuthCreateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OAuthCreateUserAdapter : Adapter<OAuthCreateUserMutation.Data> {
    private val RESPONSE_NAMES = listOf("oAuthCreateUser")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OAuthCreateUserMutation.Data {
        var oAuthCreateUser: OAuthCreateUserMutation.OAuthCreateUser? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> oAuthCreateUser =
                    ObjectAdapter(UserOrErrorsAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If oAuthCreateUser was never read, the !! throws a NullPointerException instead of
        // producing Data.
        return OAuthCreateUserMutation.Data(
            oAuthCreateUser!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OAuthCreateUserMutation.Data,
    ) {
        writer.name("oAuthCreateUser")
        // No NullableAdapter here, matching the non-null property, unlike the optional fields in
        // the other data adapters.
        ObjectAdapter(UserOrErrorsAdapter, false).toJson(
            writer,
            customScalarAdapters,
            value.oAuthCreateUser
        )
    }
}
