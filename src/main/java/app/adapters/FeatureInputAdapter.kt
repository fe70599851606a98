package app.adapters

import app.graphql.input.CreateUserFeatureOptInInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object FeatureInputAdapter : b_2<CreateUserFeatureOptInInput> {
    override fun a(reader: f_2, customScalarAdapters: p_2): CreateUserFeatureOptInInput {
        // Reading always throws IllegalStateException; this type is write-only.
        throw IllegalStateException("Input type used in output position")
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: CreateUserFeatureOptInInput) {
        // Optional fields are only written when present.
        if (value.clientMutationId is g0_2.c_2) {
            writer.r0("clientMutationId")
            d_2.e(d_2.i).b(
                writer,
                customScalarAdapters,
                value.clientMutationId
            )
        }
        // feature is always written, after clientMutationId when present.
        writer.r0("feature")
        d_2.a.b(
            writer,
            customScalarAdapters,
            value.feature
        )
    }
}
