package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import app.graphql.adapters.EventInputSingleAdapter
import l8.f_2
import l8.g_2
import offers.PublishClientEventMutation

/**
 * Writes only the "input" variable through EventInputSingleAdapter. a() always throws
 * IllegalStateException, so this adapter cannot read.
 */
object PublishClientEventInputAdapter : b_2<PublishClientEventMutation> {
  override fun a(reader: f_2, customScalarAdapters: p_2): PublishClientEventMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value:
      PublishClientEventMutation) {
    writer.r0("input")
    d_2.c(EventInputSingleAdapter, false).b(writer, customScalarAdapters, value.input)
  }
}
