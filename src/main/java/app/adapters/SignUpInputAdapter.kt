/*
 * Serializes a CreateUserInput into GraphQL variables in a fixed key order: clientMutationId if it
 * is Present, then phone, email and password, then referralCode if it is Present. The phone value
 * is delegated to CardInputAdapter inside a nested object, while the other fields are strings
 * written in place.
 */
package app.adapters

import app.graphql.input.CreateUserInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SignUpInputAdapter : Adapter<CreateUserInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUserInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateUserInput) {
        // Optional fields are only written when present.
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            PresentAdapter(NullableStringAdapter).toJson(
                writer,
                customScalarAdapters,
                value.clientMutationId
            )
        }
        writer.name("phone")
        // ObjectAdapter opens and closes the nested object around CardInputAdapter's fields,
        // giving for example "phone":{"code":1,"number":"5550100"}.
        ObjectAdapter(CardInputAdapter, false).toJson(
            writer,
            customScalarAdapters,
            value.phone
        )
        writer.name("email")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.email
        )
        // email and password are not Optional, so both are sent on every call as JSON strings.
        writer.name("password")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.password
        )
        // referralCode follows the same rule as clientMutationId: Absent leaves it out, and
        // Present(null) writes "referralCode":null.
        if (value.referralCode is Optional.Present) {
            writer.name("referralCode")
            PresentAdapter(NullableStringAdapter).toJson(
                writer,
                customScalarAdapters,
                value.referralCode
            )
        }
    }
}
