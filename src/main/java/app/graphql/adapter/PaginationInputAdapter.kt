package app.graphql.adapter

import app.graphql.TransactionTagsQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Encode-only: decoding always throws. All four names go to the writer unconditionally. after and
 * before share one adapter, first and last another.
 */
object PaginationInputAdapter: b_2<TransactionTagsQuery> {
  override fun a(reader: f_2, customScalarAdapters: p_2):
      TransactionTagsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: TransactionTagsQuery) {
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
