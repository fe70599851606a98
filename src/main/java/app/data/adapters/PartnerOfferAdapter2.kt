package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.PartnerOfferCategoryByIdFeaturedOffersQuery

/**
 * Reads and writes FindPartnerOfferCategoryById, which has six named fields.
 */
object PartnerOfferAdapter2 : b_2<PartnerOfferCategoryByIdFeaturedOffersQuery.FindPartnerOfferCategoryById> {
  /**
   * A name's position in this list is its branch number in a(): "id" is 0 and "displayMetadata" is
   * 5. Reordering the list means renumbering the branches.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "name",
    "bannerUrl",
    "myFeaturedPartnerOffers1",
    "priorityOrder",
    "displayMetadata"
  )

  override fun a(reader: f_2, customScalarAdapters: p_2): PartnerOfferCategoryByIdFeaturedOffersQuery.FindPartnerOfferCategoryById {
    var _id: String? = null
    var _name: String? = null
    var _bannerUrl: String? = null
    var _myFeaturedPartnerOffers1: PartnerOfferCategoryByIdFeaturedOffersQuery.MyFeaturedPartnerOffers1? = null
    var _priorityOrder: Int? = null
    var _displayMetadata: PartnerOfferCategoryByIdFeaturedOffersQuery.DisplayMetadata? = null

    // Fields can arrive in any sequence. A repeated name overwrites its earlier value.
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> _id = d_2.a.a(reader, customScalarAdapters)
        1 -> _name = d_2.a.a(reader, customScalarAdapters)
        2 -> _bannerUrl = d_2.i.a(reader, customScalarAdapters)
        3 -> _myFeaturedPartnerOffers1 = d_2.c(OfferNodesAdapter, false).a(reader, customScalarAdapters)
        4 -> _priorityOrder = d_2.k.a(reader, customScalarAdapters)
        5 -> _displayMetadata = d_2.c(FeaturedDisplayStylingWrapperAdapter, false).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // id, name, myFeaturedPartnerOffers1 and displayMetadata are required, and a missing one
    // throws on its !!. bannerUrl and priorityOrder may stay null.
    return PartnerOfferCategoryByIdFeaturedOffersQuery.FindPartnerOfferCategoryById(
      id = _id!!,
      name = _name!!,
      bannerUrl = _bannerUrl,
      myFeaturedPartnerOffers1 = _myFeaturedPartnerOffers1!!,
      priorityOrder = _priorityOrder,
      displayMetadata = _displayMetadata!!
    )
  }

  /**
   * Writes the six keys in RESPONSE_NAMES order. Each field's adapter must stay the same as the
   * one used in a().
   */
  override fun b(writer: g_2, customScalarAdapters: p_2, value: PartnerOfferCategoryByIdFeaturedOffersQuery.FindPartnerOfferCategoryById) {
    writer.r0("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.r0("name")
    d_2.a.b(writer, customScalarAdapters, value.name)
    writer.r0("bannerUrl")
    d_2.i.b(writer, customScalarAdapters, value.bannerUrl)
    writer.r0("myFeaturedPartnerOffers1")
    d_2.c(OfferNodesAdapter, false).b(writer, customScalarAdapters, value.myFeaturedPartnerOffers1)
    writer.r0("priorityOrder")
    d_2.k.b(writer, customScalarAdapters, value.priorityOrder)
    writer.r0("displayMetadata")
    d_2.c(FeaturedDisplayStylingWrapperAdapter, false).b(writer, customScalarAdapters, value.displayMetadata)
  }
}
