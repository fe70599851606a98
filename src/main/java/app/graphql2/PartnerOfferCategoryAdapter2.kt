package app.graphql2

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Builds PartnerOfferCategoriesFragment. Branch numbers in a are positions in RESPONSE_NAMES, so
 * reorder both together.
 */
internal object PartnerOfferCategoryAdapter2 : b_2<PartnerOfferCategoriesFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "name", "myPartnerOffers1", "displayMetadata", "priorityOrder")

  override fun a(reader: f_2, customScalarAdapters: p_2):
      PartnerOfferCategoriesFragment {
    var id: String? = null
    var name: String? = null
    var myPartnerOffers1: PartnerOfferCategoriesFragment.MyPartnerOffers1? = null
    var displayMetadata: PartnerOfferCategoriesFragment.DisplayMetadata? = null
    // priorityOrder is the only field allowed to stay null; the other four are required.
    var priorityOrder: Int? = null
    while(true) {
      val __index = reader.h1(RESPONSE_NAMES)
      // Any index other than 0..4 ends the loop; a repeated field keeps its last value.
      when(__index) {
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        1 -> name = d_2.a.a(reader, customScalarAdapters)
        2 -> myPartnerOffers1 = d_2.c(MyPartnerOffers1Adapter).a(reader, customScalarAdapters)
        3 -> displayMetadata = d_2.c(DisplayMetadataAdapter, true).a(reader, customScalarAdapters)
        4 -> priorityOrder = d_2.k.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws NullPointerException when id, name, myPartnerOffers1 or displayMetadata never
    // appeared.
    return PartnerOfferCategoriesFragment(
      id = id!!,
      name = name!!,
      myPartnerOffers1 = myPartnerOffers1!!,
      displayMetadata = displayMetadata!!,
      priorityOrder = priorityOrder
    )
  }

  /**
   * Writes all five fields in RESPONSE_NAMES order, including a null priorityOrder.
   */
  override fun b(writer: g_2, customScalarAdapters: p_2,
      `value`: PartnerOfferCategoriesFragment) {
    writer.r0("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.r0("name")
    d_2.a.b(writer, customScalarAdapters, value.name)
    writer.r0("myPartnerOffers1")
    d_2.c(MyPartnerOffers1Adapter).b(writer, customScalarAdapters, value.myPartnerOffers1)
    writer.r0("displayMetadata")
    d_2.c(DisplayMetadataAdapter, true).b(writer, customScalarAdapters,
        value.displayMetadata)
    writer.r0("priorityOrder")
    d_2.k.b(writer, customScalarAdapters, value.priorityOrder)
  }
}
