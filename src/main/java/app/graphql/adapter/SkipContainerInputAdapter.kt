package app.graphql.adapter

import app.adapters.ContainerInputAdapter
import app.graphql.SkipContainerMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

// region Input adapters

internal object SkipContainerInputAdapter : b_2<SkipContainerMutation> {
  /**
   * Reading always throws IllegalStateException.
   */
  override fun a(reader: f_2, customScalarAdapters: p_2): SkipContainerMutation = throw IllegalStateException("Input type used in output position")

  override fun b(writer: g_2, customScalarAdapters: p_2, `value`: SkipContainerMutation) {
    // The variable key here is "skipContainerInput", not "input" as in the other mutation
    // adapters.
    writer.r0("skipContainerInput")
    d_2.d(ContainerInputAdapter).b(writer, customScalarAdapters, value.skipContainerInput)
  }
}

// endregion
