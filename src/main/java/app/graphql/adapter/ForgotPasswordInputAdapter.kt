/*
 * Serializes the variables of ForgotPasswordMutation. toJson writes the "forgotPasswordInput" key,
 * with ContactInputAdapter handling its value. fromJson refuses to run, because this input value
 * is only written, never read.
 */
package app.graphql.adapter

import app.adapters.ContactInputAdapter
import app.graphql.ForgotPasswordMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ForgotPasswordInputAdapter :
    Adapter<ForgotPasswordMutation> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ForgotPasswordMutation {
        // Any attempt to parse this type from a response fails at once with IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ForgotPasswordMutation) {

        writer.name("forgotPasswordInput")
        ObjectAdapter(ContactInputAdapter, false).toJson(writer, customScalarAdapters, value.forgotPasswordInput)
    }
}
