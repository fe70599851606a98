package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object PageEdgeAdapter : b_2<PartnerBidEdge> {
  override fun a(reader: f_2, customScalarAdapters: p_2) :
      PartnerBidEdge {
    // cursor is required below, but node may stay null.
    var cursor: String? = null
    var node: PartnerBidEdge.PartnerBidNode? = null

    while (true) {
      when (reader.h1(RESPONSE_KEYS)) {
        0 -> cursor = d_2.a.a(reader, customScalarAdapters)
        // The node reader is wrapped so an explicit null is accepted.
        1 -> node = d_2.b(d_2.c(ActionTypenameAdapter,
            true)).a(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return PartnerBidEdge(
        cursor = cursor!!,
        node = node
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: PartnerBidEdge
  ) {
    writer.r0("cursor")
    d_2.a.b(writer, customScalarAdapters, value.cursor)

    writer.r0("node")
    // The node key is always written, even when the value is null.
    d_2.b(d_2.c(ActionTypenameAdapter, true)).b(writer, customScalarAdapters,
        value.node)
  }

  /**
   * Order must match the numbered cases in the read loop.
   */
  private val RESPONSE_KEYS = listOf(
      "cursor",
      "node",
  )
}
