/*
 * Serializes an OAuthCreateUserInput into GraphQL variable JSON, always writing token and provider
 * and writing clientMutationId and referralCode only when present. Reading is rejected because the
 * type only travels from client to server.
 */
package app.adapters

import app.graphql.input.OAuthCreateUserInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AuthenticationInputAdapter : Adapter<OAuthCreateUserInput> {
    /**
     * Any read throws, so this adapter only works for sending variables and never for parsing
     * responses.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ) = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OAuthCreateUserInput,
    ) {
        // Optional fields are written only when they are a Optional.Present; otherwise the key is left out
        // entirely.
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.clientMutationId)
        }
        writer.name("token")
        StringAdapter.toJson(writer, customScalarAdapters, value.token)
        writer.name("provider")
        // provider is encoded through ProviderScalarAdapter rather than a plain string adapter.
        ProviderScalarAdapter.toJson(writer, customScalarAdapters, value.provider)
        if (value.referralCode is Optional.Present) {
            writer.name("referralCode")
            PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.referralCode)
        }
    }
}
