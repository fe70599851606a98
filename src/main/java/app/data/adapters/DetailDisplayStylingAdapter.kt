package app.data.adapters

import app.graphql2.NativeCreativeLayoutAdapter
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.PartnerOfferCategoryByIdOffersQuery

@Suppress("UNCHECKED_CAST")
object DetailDisplayStylingAdapter : b_2<PartnerOfferCategoryByIdOffersQuery.DetailDisplayStyling> {
  private val FIELD_NAMES = listOf(
        "__typename"
    )

  override fun a(
      reader: f_2,
      customScalarAdapters: p_2,
      ): PartnerOfferCategoryByIdOffersQuery.DetailDisplayStyling {
    var __typename: String? = null

    // The loop collects only __typename. The styling fields are left to the fragment adapter.
    loop@ while (true) {
      when (reader.h1(FIELD_NAMES)) {
        0 -> __typename = d_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Rewind so the fragment adapter reads the same object from the start
    reader.m0()
    val stylingFragment = NativeCreativeLayoutAdapter.a(reader, customScalarAdapters)
          // A response without __typename throws NullPointerException here.
          return PartnerOfferCategoryByIdOffersQuery.DetailDisplayStyling(__typename = __typename!!, stylingFragment = stylingFragment)
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: PartnerOfferCategoryByIdOffersQuery.DetailDisplayStyling) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.__typename)

    // The fragment fields go into this same object, right after __typename, with no key of their
    // own.
    NativeCreativeLayoutAdapter.b(writer, customScalarAdapters, value.stylingFragment)
  }
}
