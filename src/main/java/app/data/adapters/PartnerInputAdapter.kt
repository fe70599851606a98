package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import app.graphql.adapters.EventsInputAdapter
import l8.f_2
import l8.g_2
import offers.BatchPublishClientEventsMutation

/**
 * Serializes only the mutation's "input" variable. a() always throws IllegalStateException, so
 * never use this adapter to read.
 */
object PartnerInputAdapter : b_2<BatchPublishClientEventsMutation> {
  override fun a(reader: f_2, customScalarAdapters: p_2): BatchPublishClientEventsMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value:
      BatchPublishClientEventsMutation) {
    writer.r0("input")
    d_2.c(EventsInputAdapter, false).b(writer, customScalarAdapters, value.input)
  }
}
