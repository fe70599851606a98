package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object ActionTypenameAdapter : b_2<PartnerBidNode> {
    override fun a(reader: f_2, customScalarAdapters: p_2): PartnerBidNode {
      var typename: String? = null
      while (true) {
        when (reader.h1(FIELD_NAMES)) {
          0 -> typename = d_2.a.a(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind so the fragment adapter reads the same object again
      reader.m0()
      // Reads the rewound object, so OfferDetailsAdapter sees every field.
      val partnerBidFragment = OfferDetailsAdapter.a(reader, customScalarAdapters)
      // typename!! throws NullPointerException when __typename is absent.
      return PartnerBidNode(
        typename = typename!!,
        partnerBidFragment = partnerBidFragment
      )
    }

    override fun b(
      writer: g_2,
      customScalarAdapters: p_2,
      `value`: PartnerBidNode
    ) {
      writer.r0("__typename")
      d_2.a.b(writer, customScalarAdapters, value.typename)
      // The fragment adapter writes its own field names after __typename.
      OfferDetailsAdapter.b(writer, customScalarAdapters, value.partnerBidFragment)
    }

    private val FIELD_NAMES = listOf("__typename")
}
