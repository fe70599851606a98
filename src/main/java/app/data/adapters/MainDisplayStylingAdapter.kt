package app.data.adapters

import app.graphql2.NativeCreativeLayoutAdapter
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.PartnerOfferCategoryByIdOffersQuery

@Suppress("UNCHECKED_CAST")
object MainDisplayStylingAdapter : b_2<PartnerOfferCategoryByIdOffersQuery.MainDisplayStyling> {
  private val FIELD_NAMES = listOf(
        "__typename"
    )

  override fun a(
      reader: f_2,
      customScalarAdapters: p_2,
      ): PartnerOfferCategoryByIdOffersQuery.MainDisplayStyling {
    var __typename: String? = null

    // Only __typename is taken here. The rest of the object belongs to
    // NativeCreativeLayoutAdapter.
    loop@ while (true) {
      when (reader.h1(FIELD_NAMES)) {
        0 -> __typename = d_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Rewind so the fragment adapter reads the same object from the start
    reader.m0()
    val stylingFragment = NativeCreativeLayoutAdapter.a(reader, customScalarAdapters)
          // A missing __typename throws NullPointerException.
          return PartnerOfferCategoryByIdOffersQuery.MainDisplayStyling(__typename = __typename!!, stylingFragment = stylingFragment)
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: PartnerOfferCategoryByIdOffersQuery.MainDisplayStyling) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.__typename)
    // The fragment fields go straight into this object after __typename, under no key of their
    // own.
    NativeCreativeLayoutAdapter.b(writer, customScalarAdapters, value.stylingFragment)
  }
}
