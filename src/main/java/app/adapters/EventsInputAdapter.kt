package app.adapters

import app.graphql.input.BatchPublishClientEventsInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object EventsInputAdapter : b_2<BatchPublishClientEventsInput> {
    override fun a(reader: f_2, customScalarAdapters: p_2): BatchPublishClientEventsInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: BatchPublishClientEventsInput) {
        // Optional fields are only written when present.
        if (value.clientMutationId is g0_2.c_2) {
            writer.r0("clientMutationId")
            d_2.e(d_2.i).b(
                writer,
                customScalarAdapters,
                value.clientMutationId
            )
        }
        // Unlike clientMutationId, events is always written, so it follows the optional key when
        // that key is present.
        writer.r0("events")
        // Every list element is serialized by AdOfferInputAdapter.
        d_2.a(d_2.d(AdOfferInputAdapter)).b(
            writer,
            customScalarAdapters,
            value.events
        )
    }
}
