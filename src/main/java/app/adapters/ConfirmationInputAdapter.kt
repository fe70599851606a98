package app.adapters

import app.graphql.input.ConfirmPhoneInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object ConfirmationInputAdapter : b_2<ConfirmPhoneInput> {
    override fun a(reader: f_2, customScalarAdapters: p_2): ConfirmPhoneInput {
        // Any read attempt throws IllegalStateException; only b is usable.
        throw IllegalStateException("Input type used in output position")
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: ConfirmPhoneInput) {
        // Optional fields are only written when present.
        if (value.clientMutationId is g0_2.c_2) {
            writer.r0("clientMutationId")
            d_2.e(d_2.i).b(
                writer,
                customScalarAdapters,
                value.clientMutationId
            )
        }
        // confirmationToken has no presence check, so it is written even when clientMutationId is
        // omitted.
        writer.r0("confirmationToken")
        d_2.a.b(
            writer,
            customScalarAdapters,
            value.confirmationToken
        )
    }
}
