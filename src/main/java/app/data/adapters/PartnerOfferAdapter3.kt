package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.PartnerOfferCategoryByIdOffersQuery

@Suppress("UNCHECKED_CAST")
object PartnerOfferAdapter3 : b_2<PartnerOfferCategoryByIdOffersQuery.FindPartnerOfferCategoryById> {
  /**
   * Reader branch numbers follow the positions in this list, so any reordering must be mirrored
   * there.
   */
  private val FIELD_NAMES = listOf(
        "id",
        "name",
        "bannerUrl",
        "myFullPartnerOffers1",
        "displayMetadata",
        "priorityOrder"
    )

  override fun a(
      reader: f_2,
      customScalarAdapters: p_2,
      ): PartnerOfferCategoryByIdOffersQuery.FindPartnerOfferCategoryById {
    var id: String? = null
    var name: String? = null
    var bannerUrl: String? = null
    var myFullPartnerOffers1: PartnerOfferCategoryByIdOffersQuery.MyFullPartnerOffers1? = null
    var displayMetadata: PartnerOfferCategoryByIdOffersQuery.DisplayMetadata? = null
    var priorityOrder: Int? = null

    loop@ while (true) {
      when (reader.h1(FIELD_NAMES)) {
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        1 -> name = d_2.a.a(reader, customScalarAdapters)
        2 -> bannerUrl = d_2.i.a(reader, customScalarAdapters)
        3 -> myFullPartnerOffers1 = d_2.c(PageResultAdapter, false).a(reader, customScalarAdapters)
        4 -> displayMetadata = d_2.c(DisplayStylingSetAdapter, false).a(reader, customScalarAdapters)
        5 -> priorityOrder = d_2.k.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
        // Response keys id, name and myFullPartnerOffers1 land in offerId, offerName and
        // myFullPartnerOffers. bannerUrl and priorityOrder may stay null, and every other missing
        // field throws NullPointerException.
        return PartnerOfferCategoryByIdOffersQuery.FindPartnerOfferCategoryById(offerId = id!!, offerName = name!!, bannerUrl = bannerUrl, myFullPartnerOffers = myFullPartnerOffers1!!, displayMetadata = displayMetadata!!, priorityOrder = priorityOrder)
  }

  /**
   * Writes the response keys rather than the property names, so output parses back through the
   * reader above.
   */
  override fun b(writer: g_2, customScalarAdapters: p_2, value: PartnerOfferCategoryByIdOffersQuery.FindPartnerOfferCategoryById) {
    writer.r0("id")
    d_2.a.b(writer, customScalarAdapters, value.offerId)

    writer.r0("name")
    d_2.a.b(writer, customScalarAdapters, value.offerName)

    writer.r0("bannerUrl")
    d_2.i.b(writer, customScalarAdapters, value.bannerUrl)

    writer.r0("myFullPartnerOffers1")
    d_2.c(PageResultAdapter, false).b(writer, customScalarAdapters, value.myFullPartnerOffers)

    writer.r0("displayMetadata")
    d_2.c(DisplayStylingSetAdapter, false).b(writer, customScalarAdapters, value.displayMetadata)

    writer.r0("priorityOrder")
    d_2.k.b(writer, customScalarAdapters, value.priorityOrder)
  }
}
