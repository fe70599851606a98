package app.adapters

import app.graphql.input.CreateUserInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object SignUpInputAdapter : b_2<CreateUserInput> {
    override fun a(reader: f_2, customScalarAdapters: p_2): CreateUserInput {
        // Reading always throws; this input is only written.
        throw IllegalStateException("Input type used in output position")
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: CreateUserInput) {
        // Optional fields are only written when present.
        if (value.clientMutationId is g0_2.c_2) {
            writer.r0("clientMutationId")
            d_2.e(d_2.i).b(
                writer,
                customScalarAdapters,
                value.clientMutationId
            )
        }
        // phone, email and password are written unconditionally, in that order; phone nests
        // through CardInputAdapter.
        writer.r0("phone")
        d_2.d(CardInputAdapter).b(
            writer,
            customScalarAdapters,
            value.phone
        )
        writer.r0("email")
        d_2.a.b(
            writer,
            customScalarAdapters,
            value.email
        )
        writer.r0("password")
        d_2.a.b(
            writer,
            customScalarAdapters,
            value.password
        )
        // referralCode is the second optional field and comes last, so it is skipped when absent.
        if (value.referralCode is g0_2.c_2) {
            writer.r0("referralCode")
            d_2.e(d_2.i).b(
                writer,
                customScalarAdapters,
                value.referralCode
            )
        }
    }
}
