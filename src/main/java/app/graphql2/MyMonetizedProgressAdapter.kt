package app.graphql2

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object MyMonetizedProgressAdapter : b_2<CategoryFragment.Category> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: f_2, customScalarAdapters: p_2): CategoryFragment.Category {
    var typename: String? = null

    // Only index 0, __typename, is collected here; the loop stops at the first other result.
    while(reader.h1(RESPONSE_NAMES) == 0) {
      typename = d_2.a.a(reader, customScalarAdapters)
    }

    // Rewind so the fragment adapter reads the same object from the start
    reader.m0()
    val displayMetadata = PartnerOfferCategoryAdapter.a(reader, customScalarAdapters)

    return CategoryFragment.Category(
      __typename = typename!!,
      displayMetadata = displayMetadata
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: CategoryFragment.Category
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.__typename)
    // No key is written before the fragment, so its fields follow __typename in the same object.
    PartnerOfferCategoryAdapter.b(writer, customScalarAdapters, value.displayMetadata)
  }
}
