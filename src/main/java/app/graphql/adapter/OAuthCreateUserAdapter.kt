package app.graphql.adapter

import app.graphql.OAuthCreateUserMutation
import graphql.adapter.Adapter
import graphql.adapter.Adapters
import graphql.adapter.CustomScalarAdapters
import graphql.json.JsonReader
import graphql.json.JsonWriter

/**
 * Top-level data of OAuthCreateUserMutation. The oAuthCreateUser field is required.
 */
object OAuthCreateUserAdapter : Adapter<OAuthCreateUserMutation.Data> {
    private val RESPONSE_NAMES = listOf("oAuthCreateUser")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OAuthCreateUserMutation.Data {
        var oAuthCreateUser: OAuthCreateUserMutation.OAuthCreateUser? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // There is no nullable wrapper here, unlike the optional fields in other adapters.
                // UserOrErrorsAdapter gets the value directly.
                0 -> oAuthCreateUser =
                    Adapters.adapter(UserOrErrorsAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws when the oAuthCreateUser key never appeared.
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
        Adapters.adapter(UserOrErrorsAdapter).toJson(
            writer,
            customScalarAdapters,
            value.oAuthCreateUser
        )
    }
}
