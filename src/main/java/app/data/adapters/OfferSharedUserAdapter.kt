package app.data.adapters

import offers.PartnerOfferCategoriesForTagQuery

/**
 * Top-level Data adapter for PartnerOfferCategoriesForTagQuery. The user object is handled by
 * MyCategoriesAdapter.
 */
object OfferSharedUserAdapter : h8.b_2<PartnerOfferCategoriesForTagQuery.Data> {
  public override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2):
      PartnerOfferCategoriesForTagQuery.Data {
    var sharedUser: PartnerOfferCategoriesForTagQuery.SharedUser? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> sharedUser = h8.d_2.b(h8.d_2.c(MyCategoriesAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no !! here, so an absent "sharedUser" leaves Data.sharedUser null rather than
    // throwing.
    return PartnerOfferCategoriesForTagQuery.Data(
      sharedUser = sharedUser
    )
  }

  public override fun b(
    writer: l8.g_2,
    customScalarAdapters: h8.p_2,
    `value`: PartnerOfferCategoriesForTagQuery.Data,
  ) {
    writer.r0("sharedUser")
    h8.d_2.b(h8.d_2.c(MyCategoriesAdapter, false)).b(writer, customScalarAdapters, value.sharedUser)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "sharedUser",
  )
}
