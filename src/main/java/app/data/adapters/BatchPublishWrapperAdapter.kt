package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.BatchPublishClientEventsMutation

object BatchPublishWrapperAdapter : b_2<BatchPublishClientEventsMutation.Data> {
    private val BATCH_PUBLISH_CLIENT_EVENTS_FIELDS = listOf("batchPublishClientEvents")

    override fun a(
        reader: f_2,
        customScalarAdapters: p_2
    ): BatchPublishClientEventsMutation.Data {
        // Stays null if the name never matches, and Data is built with that null.
        var batchPublishClientEvents: BatchPublishClientEventsMutation.BatchPublishClientEvents? =
            null
        while (true) {
            when (reader.h1(BATCH_PUBLISH_CLIENT_EVENTS_FIELDS)) {
                // Reads the nested object through BatchPublishEventsInputAdapter, whose a parses
                // data, unlike the write-only input adapters.
                0 -> batchPublishClientEvents = d_2.b(d_2.d(BatchPublishEventsInputAdapter, false, 1, null))
                    .a(reader, customScalarAdapters)
                else -> break
            }
        }
        return BatchPublishClientEventsMutation.Data(
            batchPublishClientEvents = batchPublishClientEvents
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: p_2,
        value: BatchPublishClientEventsMutation.Data
    ) {
        writer.r0("batchPublishClientEvents")
        // Uses the same chain as a; keep both in step.
        d_2.b(d_2.d(BatchPublishEventsInputAdapter, false, 1, null))
            .b(writer, customScalarAdapters, value.batchPublishClientEvents)
    }
}
