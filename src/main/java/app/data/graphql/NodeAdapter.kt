package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object NodeAdapter : b_2<PartnerBidConnectionFragment.Edge> {
  private val RESPONSE_KEYS: List<String> = listOf(
    "__typename"
  )



  override fun a(reader: f_2, customScalarAdapters: p_2):
      PartnerBidConnectionFragment.Edge {
    var typename: String? = null


    loop@ while (true) {
      when (reader.h1(RESPONSE_KEYS)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // This must run after the __typename loop and before PageEdgeAdapter reads from the same
    // reader.
    reader.m0()
    val partnerBidEdgeFragment = PageEdgeAdapter.a(reader, customScalarAdapters)
    // typename is asserted, so a response without __typename throws NullPointerException.
    return PartnerBidConnectionFragment.Edge(
      typename = typename!!,
      partnerBidEdgeFragment = partnerBidEdgeFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: PartnerBidConnectionFragment.Edge,
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    // No key wraps the fragment. Its fields are written at the same level, right after __typename.
    PageEdgeAdapter.b(writer, customScalarAdapters, value.partnerBidEdgeFragment)
  }
}
