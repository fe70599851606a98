package app.adapters

import app.graphql.input.PublishClientEventInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object EventRequestInputAdapter : b_2<PublishClientEventInput> {
    override fun a(reader: f_2, customScalarAdapters: p_2): PublishClientEventInput {
        // Reading always throws IllegalStateException; the type is serialized only.
        throw IllegalStateException("Input type used in output position")
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: PublishClientEventInput) {
        // Optional fields are only written when present.
        if (value.clientMutationId is g0_2.c_2) {
            writer.r0("clientMutationId")
            d_2.e(d_2.i).b(
                writer,
                customScalarAdapters,
                value.clientMutationId
            )
        }
        // event is written unconditionally, after clientMutationId when present, through
        // AdOfferInputAdapter.
        writer.r0("event")
        d_2.d(AdOfferInputAdapter).b(
            writer,
            customScalarAdapters,
            value.event
        )
    }
}
