package app.data.adapters

import app.graphql2.DealOrSurveyAdapter
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.OffersForPlacementForTagQuery

@Suppress("UNCHECKED_CAST")
object OfferItemAdapter : b_2<OffersForPlacementForTagQuery.ForTagNode> {
  private val FIELD_NAMES = listOf(
        "__typename"
    )

  override fun a(
      reader: f_2,
      customScalarAdapters: p_2,
      ): OffersForPlacementForTagQuery.ForTagNode {
    var __typename: String? = null

    // Only __typename is collected here. DealOrSurveyAdapter reads the remaining fields afterwards
    // from the same object.
    loop@ while (true) {
      when (reader.h1(FIELD_NAMES)) {
        0 -> __typename = d_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Rewind so the fragment adapter reads the same object from the start
    reader.m0()
    val dealOrSurveyFragment = DealOrSurveyAdapter.a(reader, customScalarAdapters)
          // __typename is required. dealOrSurveyFragment is kept exactly as returned.
          return OffersForPlacementForTagQuery.ForTagNode(__typename = __typename!!, dealOrSurveyFragment = dealOrSurveyFragment)
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: OffersForPlacementForTagQuery.ForTagNode) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.__typename)
    // The fragment output is merged into this object after __typename, with no key of its own.
    DealOrSurveyAdapter.b(writer, customScalarAdapters, value.dealOrSurveyFragment)
  }
}
