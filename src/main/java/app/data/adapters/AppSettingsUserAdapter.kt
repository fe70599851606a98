package app.data.adapters

import offers.SlimPartnerOfferCategoriesQuery

object AppSettingsUserAdapter : h8.b_2<SlimPartnerOfferCategoriesQuery.Data> {
  public override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2):
      SlimPartnerOfferCategoriesQuery.Data {
    var sharedUser: SlimPartnerOfferCategoriesQuery.SharedUser? = null
    var appSettings: SlimPartnerOfferCategoriesQuery.AppSettings? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> sharedUser = h8.d_2.b(h8.d_2.c(MyCategoriesResultAdapter,
            true)).a(reader, customScalarAdapters)
        1 -> appSettings = h8.d_2.c(RpHomeTagCopyAdapter, false).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // appSettings is required and throws NullPointerException if absent. sharedUser may be missing
    // and stays null.
    return SlimPartnerOfferCategoriesQuery.Data(
      sharedUser = sharedUser,
      appSettings = appSettings!!
    )
  }

  public override fun b(
    writer: l8.g_2,
    customScalarAdapters: h8.p_2,
    `value`: SlimPartnerOfferCategoriesQuery.Data,
  ) {
    writer.r0("sharedUser")
    h8.d_2.b(h8.d_2.c(MyCategoriesResultAdapter,
        true)).b(writer, customScalarAdapters, value.sharedUser)
    writer.r0("appSettings")
    h8.d_2.c(RpHomeTagCopyAdapter, false).b(writer, customScalarAdapters, value.appSettings)
  }

  /**
   * Index 0 is "sharedUser" and 1 is "appSettings", matching the when branches. The writer emits
   * them in the same order.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "sharedUser",
    "appSettings",
  )
}
