/*
 * Writes a SignInUserInput as up to five optional pairs, in the order clientMutationId, phone,
 * email, smsVerificationCode, password, into an object the caller has opened and will close. The
 * fields are checked independently, so any combination may be sent; phone is the one nested value
 * and is handed to CardInputAdapter.
 */
package app.adapters

import app.graphql.input.SignInUserInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Write-only adapter for SignInUserInput; fromJson always throws.
 */
object SignUpInputAdapter2 : Adapter<SignInUserInput> {
    /**
     * Throws without reading, so the reader keeps its position.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInUserInput = throw IllegalStateException("Input type used in output position")

    /**
     * Every field is optional and is written only when it is a Optional.Present. An input holding none of
     * them writes nothing.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignInUserInput) {
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.clientMutationId)
        }
        if (value.phone is Optional.Present) {
            writer.name("phone")
            // Present(null) becomes "phone": null through NullableAdapter; a non-null value gets
            // braces from ObjectAdapter and CardInputAdapter writes the fields inside.
            PresentAdapter(NullableAdapter(ObjectAdapter(CardInputAdapter, false))).toJson(writer, customScalarAdapters, value.phone)
        }
        if (value.email is Optional.Present) {
            writer.name("email")
            PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.email)
        }
        if (value.smsVerificationCode is Optional.Present) {
            writer.name("smsVerificationCode")
            PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.smsVerificationCode)
        }
        if (value.password is Optional.Present) {
            writer.name("password")
            // For example, smsVerificationCode Present("1234") with password Present(null) and the
            // rest Absent gives "smsVerificationCode": "1234", "password": null.
            PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.password)
        }
    }
}
