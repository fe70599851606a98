package app.data.adapters

import offers.PartnerOfferCategoryOffersByIdQuery

object PartnerOfferCategoryAdapter :
    h8.b_2<PartnerOfferCategoryOffersByIdQuery.FindPartnerOfferCategoryById> {
  public override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2):
      PartnerOfferCategoryOffersByIdQuery.FindPartnerOfferCategoryById {
    var id: String? = null
    var name: String? = null
    var bannerUrl: String? = null
    var myFullPartnerOffers1: PartnerOfferCategoryOffersByIdQuery.MyFullPartnerOffers1? = null
    var displayMetadata: PartnerOfferCategoryOffersByIdQuery.DisplayMetadata? = null
    var priorityOrder: Int? = null

    // The loop assigns fields in whatever order the indices come back. Each index is its name's
    // position in RESPONSE_NAMES, so the list and the branches must change together.
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> id = h8.d_2.a.a(reader, customScalarAdapters)
        1 -> name = h8.d_2.a.a(reader, customScalarAdapters)
        2 -> bannerUrl = h8.d_2.i.a(reader, customScalarAdapters)
        3 -> myFullPartnerOffers1 = h8.d_2.c(NodesPageAdapter, false).a(reader, customScalarAdapters)
        4 -> displayMetadata = h8.d_2.c(DisplayMetadataAdapter, false).a(reader, customScalarAdapters)
        5 -> priorityOrder = h8.d_2.k.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // id, name, myFullPartnerOffers1 and displayMetadata are required and throw
    // NullPointerException when missing. bannerUrl and priorityOrder are optional and pass through
    // as null.
    return PartnerOfferCategoryOffersByIdQuery.FindPartnerOfferCategoryById(
      id = id!!,
      name = name!!,
      bannerUrl = bannerUrl,
      myFullPartnerOffers1 = myFullPartnerOffers1!!,
      displayMetadata = displayMetadata!!,
      priorityOrder = priorityOrder
    )
  }

  /**
   * Writes all six keys in RESPONSE_NAMES order, using the same adapters as a, so the output has
   * the shape the read side expects.
   */
  public override fun b(
    writer: l8.g_2,
    customScalarAdapters: h8.p_2,
    `value`: PartnerOfferCategoryOffersByIdQuery.FindPartnerOfferCategoryById,
  ) {
    writer.r0("id")
    h8.d_2.a.b(writer, customScalarAdapters, value.id)
    writer.r0("name")
    h8.d_2.a.b(writer, customScalarAdapters, value.name)
    writer.r0("bannerUrl")
    h8.d_2.i.b(writer, customScalarAdapters, value.bannerUrl)
    writer.r0("myFullPartnerOffers1")
    h8.d_2.c(NodesPageAdapter, false).b(writer, customScalarAdapters, value.myFullPartnerOffers1)
    writer.r0("displayMetadata")
    h8.d_2.c(DisplayMetadataAdapter, false).b(writer, customScalarAdapters, value.displayMetadata)
    writer.r0("priorityOrder")
    h8.d_2.k.b(writer, customScalarAdapters, value.priorityOrder)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "name",
    "bannerUrl",
    "myFullPartnerOffers1",
    "displayMetadata",
    "priorityOrder",
  )
}
