package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object StyledButtonAdapter : b_2<TransactionConnectionFragment.TransactionEdge> {
  private val typenameKeys = listOf("__typename")

  override fun a(reader: f_2, customScalarAdapters: p_2): TransactionConnectionFragment.TransactionEdge {
    // If h1 never returns 0, this stays null and the !! below throws NullPointerException.
    var __typename: String? = null
    while(true) {
      when (reader.h1(typenameKeys)) {
        0 -> __typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // This call must come after the loop and before EdgeAdapter reads from the same reader.
    reader.m0()
    val transactionEdgeFragment = EdgeAdapter.a(reader, customScalarAdapters)
    return TransactionConnectionFragment.TransactionEdge(
      __typename = __typename!!,
      transactionEdgeFragment = transactionEdgeFragment
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: TransactionConnectionFragment.TransactionEdge) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.__typename)
    // Written without a preceding key, so the edge fields follow __typename at once.
    EdgeAdapter.b(writer, customScalarAdapters, value.transactionEdgeFragment)
  }
}
