package app.adapters

import app.graphql.input.PublishBackgroundEventInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object EventInputAdapter : b_2<PublishBackgroundEventInput> {
    override fun a(reader: f_2, customScalarAdapters: p_2): PublishBackgroundEventInput {
        // Reading always throws; this input is only ever serialized.
        throw IllegalStateException("Input type used in output position")
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: PublishBackgroundEventInput) {
        // Optional fields are only written when present.
        if (value.clientMutationId is g0_2.c_2) {
            writer.r0("clientMutationId")
            d_2.e(d_2.i).b(
                writer,
                customScalarAdapters,
                value.clientMutationId
            )
        }
        // event is always written and goes through the same AdOfferInputAdapter as each element of
        // the batch input.
        writer.r0("event")
        d_2.d(AdOfferInputAdapter).b(
            writer,
            customScalarAdapters,
            value.event
        )
    }
}
