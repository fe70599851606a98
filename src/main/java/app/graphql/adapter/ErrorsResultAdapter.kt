/*
 * Handles the registrationComplete payload of RegistrationCompleteMutation, an object with an
 * optional "errors" list. Each error goes through TypedPayloadAdapter, which reads __typename,
 * rewinds, and then reads the error fragment from the same object.
 */
package app.graphql.adapter

import app.graphql.RegistrationCompleteMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ErrorsResultAdapter : Adapter<RegistrationCompleteMutation.RegistrationComplete> {
    private val RESPONSE_FIELDS = listOf(
        "errors"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegistrationCompleteMutation.RegistrationComplete {
        var errors: List<RegistrationCompleteMutation.Error>? = null

        while(true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // obj(true) buffers each error object, which TypedPayloadAdapter needs because it
                // calls reader.rewind() after its first pass. list().nullable() allows a null list
                // but no null items.
                0 -> errors = TypedPayloadAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response without "errors" gives errors = null, not an empty list.
        return RegistrationCompleteMutation.RegistrationComplete(
            errors = errors
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegistrationCompleteMutation.RegistrationComplete) {
        writer.name("errors")
        // toJson must use the same buffered wrapper so both directions share one item shape.
        TypedPayloadAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.errors)
    }
}
