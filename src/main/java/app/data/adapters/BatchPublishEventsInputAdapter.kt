package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.BatchPublishClientEventsMutation

/**
 * Despite the name, this adapter both reads and writes; a parses a real object.
 */
object BatchPublishEventsInputAdapter :
    b_2<BatchPublishClientEventsMutation.BatchPublishClientEvents> {
    private val BATCH_PUBLISH_FIELDS = listOf("errors", "eventIds")

    override fun a(
        reader: f_2,
        customScalarAdapters: p_2
    ): BatchPublishClientEventsMutation.BatchPublishClientEvents {
        // Either list stays null if its name never appears, and neither is checked before
        // construction.
        var errors: List<BatchPublishClientEventsMutation.Error>? = null
        var eventIds: List<String>? = null
        while (true) {
            when (reader.h1(BATCH_PUBLISH_FIELDS)) {
                0 -> errors = d_2.b(d_2.a(d_2.c(PartnerFragmentAdapter, true)))
                    .a(reader, customScalarAdapters)
                1 -> eventIds = d_2.b(d_2.a(d_2.a)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Passed by position: errors first, then eventIds, matching the constructor's parameter
        // order.
        return BatchPublishClientEventsMutation.BatchPublishClientEvents(
            errors, eventIds
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: p_2,
        value: BatchPublishClientEventsMutation.BatchPublishClientEvents
    ) {
        writer.r0("errors")
        // Each field is written with the same chain a uses to read it.
        d_2.b(d_2.a(d_2.c(PartnerFragmentAdapter, true)))
            .b(writer, customScalarAdapters, value.errors)
        writer.r0("eventIds")
        d_2.b(d_2.a(d_2.a)).b(writer, customScalarAdapters, value.eventIds)
    }

}
