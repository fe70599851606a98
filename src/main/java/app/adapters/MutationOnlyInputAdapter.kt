package app.adapters

import app.graphql.input.RegistrationCompleteInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object MutationOnlyInputAdapter : b_2<RegistrationCompleteInput> {
    override fun a(reader: f_2, customScalarAdapters: p_2): RegistrationCompleteInput {
        // Reading always throws; the type is only written.
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * clientMutationId is the only field, so a value without it serializes with no keys.
     */
    override fun b(writer: g_2, customScalarAdapters: p_2, value: RegistrationCompleteInput) {
        // Optional fields are only written when present.
        if (value.clientMutationId is g0_2.c_2) {
            writer.r0("clientMutationId")
            d_2.e(d_2.i).b(
                writer,
                customScalarAdapters,
                value.clientMutationId
            )
        }
    }
}
