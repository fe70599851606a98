package app.graphql.adapter

import app.adapters.EventInputAdapter
import app.graphql.PublishBackgroundEventMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

// region Input adapters

internal object PayloadInputAdapter2 : b_2<PublishBackgroundEventMutation> {
  /**
   * Only b is usable: it writes the "input" variable. Reading through this adapter always throws
   * IllegalStateException.
   */
  override fun a(reader: f_2, customScalarAdapters: p_2): PublishBackgroundEventMutation = throw IllegalStateException("Input type used in output position")

  override fun b(writer: g_2, customScalarAdapters: p_2, `value`: PublishBackgroundEventMutation) {
    writer.r0("input")
    d_2.d(EventInputAdapter).b(writer, customScalarAdapters, value.input)
  }
}

// endregion
