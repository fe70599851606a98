package app.graphql.adapter

import app.graphql.AvailableBidsQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

// region Input adapters

internal object PaginationInputAdapter2 : b_2<AvailableBidsQuery> {
  override fun a(reader: f_2, customScalarAdapters: p_2): AvailableBidsQuery = throw IllegalStateException("Input type used in output position")

  /**
   * All four paging keys are written every time in fixed order (after, before, first, last),
   * whatever their values.
   */
  override fun b(writer: g_2, customScalarAdapters: p_2, `value`: AvailableBidsQuery) {
    writer.r0("after")
    d_2.i.b(writer, customScalarAdapters, value.after)
    writer.r0("before")
    d_2.i.b(writer, customScalarAdapters, value.before)
    writer.r0("first")
    d_2.k.b(writer, customScalarAdapters, value.first)
    writer.r0("last")
    d_2.k.b(writer, customScalarAdapters, value.last)
  }
}

// endregion
