package app.graphql

import app.data.graphql.ErrorFragment
import app.graphql.adapter.PayloadInputAdapter
import app.graphql.adapter.RegistrationCompleteAdapter
import app.graphql.input.RegistrationCompleteInput
import graphql.adapter.b0_2
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.g_2

data class RegistrationCompleteMutation(val input: RegistrationCompleteInput) :
    b0_2<RegistrationCompleteMutation.Data> {
    override fun a(writer: g_2, customScalarAdapters: p_2) {
        PayloadInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun b(): b_2<Data> = d_2.d(RegistrationCompleteAdapter, false, 1, null)

    override fun c(): String = query

    override fun id(): String = "854ab0adc2ed61fce187ad3028af058f96ec88ebf6f4c84335f75527e9e1c6b9"

    override fun name(): String = "RegistrationComplete"

    data class RegistrationComplete(
        val errors: List<Error>?,
    ) {
        override fun toString(): String = "RegistrationComplete(errors=$errors)"
    }

    /**
     * registrationComplete is non-null here. The errors list inside it may still be null or empty.
     */
    data class Data(
        val registrationComplete: RegistrationComplete,
    ) : b0_2.a_2 {
        override fun toString(): String = "Data(registrationComplete=$registrationComplete)"
    }

    data class Error(
        val __typename: String,
        val errorFragment: ErrorFragment
    ) {
        override fun toString(): String = "Error(__typename=$__typename, errorFragment=$errorFragment)"
    }

    companion object {
        /**
         * ${'$'} yields a literal dollar sign, so $input reaches the server as a GraphQL variable
         * instead of a Kotlin string template. The ErrorFragment definition must stay in this
         * string because the selection spreads it.
         */
        val query: String =
            "mutation RegistrationComplete(${'$'}input: RegistrationCompleteInput!) { registrationComplete(input: ${'$'}input) { errors { __typename ...ErrorFragment } } }  fragment ErrorFragment on Error { message path }"
    }
}
