/*
 * Defines the RegistrationComplete GraphQL mutation for Apollo, whose one input value becomes the
 * input variable. serializeVariables hands the whole mutation to PayloadInputAdapter to write that
 * variable. RegistrationCompleteAdapter, with buffering off, reads the reply into Data. The reply
 * carries only an optional list of errors, each a typename plus an ErrorFragment with message and
 * path.
 */
package app.graphql

import app.data.graphql.ErrorFragment
import app.graphql.adapter.PayloadInputAdapter
import app.graphql.adapter.RegistrationCompleteAdapter
import app.graphql.input.RegistrationCompleteInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

/**
 * As a data class with input as its only property, two mutations are equal exactly when their
 * inputs are equal, and hashCode follows input.
 */
data class RegistrationCompleteMutation(val input: RegistrationCompleteInput) :
    Mutation<RegistrationCompleteMutation.Data> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The mutation object itself is passed, not just input, so the adapter receives the whole
        // operation.
        PayloadInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = ObjectAdapter(RegistrationCompleteAdapter, false)

    override fun document(): String = query

    override fun id(): String = "854ab0adc2ed61fce187ad3028af058f96ec88ebf6f4c84335f75527e9e1c6b9"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "RegistrationComplete"

    data class RegistrationComplete(
        val errors: List<Error>?,
    ) {
        override fun toString(): String = "RegistrationComplete(errors=$errors)"
    }

    /**
     * registrationComplete is non-nullable, so Data always holds a result object, though its
     * errors may still be null or empty.
     */
    data class Data(
        val registrationComplete: RegistrationComplete,
    ) : Mutation.Data {
        override fun toString(): String = "Data(registrationComplete=$registrationComplete)"
    }

    data class Error(
        val __typename: String,
        val errorFragment: ErrorFragment
    ) {
        override fun toString(): String = "Error(__typename=$__typename, errorFragment=$errorFragment)"
    }

    companion object {
        val query: String =
            "mutation RegistrationComplete(${'$'}input: RegistrationCompleteInput!) { registrationComplete(input: ${'$'}input) { errors { __typename ...ErrorFragment } } }  fragment ErrorFragment on Error { message path }"
    }
}
