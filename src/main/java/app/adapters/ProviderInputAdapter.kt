/*
 * Writes a LinkBankAccountInput as an optional clientMutationId and a required provider object
 * into the caller's open JSON object; the provider's fields are left to LinkAccountInputAdapter.
 */
package app.adapters

import app.graphql.input.LinkBankAccountInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Write-only adapter for LinkBankAccountInput; fromJson always throws.
 */
object ProviderInputAdapter : Adapter<LinkBankAccountInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkBankAccountInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinkBankAccountInput) {
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.clientMutationId)
        }
        writer.name("provider")
        // provider is written whether or not clientMutationId was. ObjectAdapter opens an object
        // after the "provider" name, lets LinkAccountInputAdapter write into it and then closes
        // it.
        ObjectAdapter(LinkAccountInputAdapter, false).toJson(writer, customScalarAdapters, value.provider)
    }
}
