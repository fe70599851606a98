package app.data.adapters

import offers.SlimPartnerOfferCategoriesQuery

/**
 * Reads and writes AppSettings, whose only field is "rpHomeTagCopy".
 */
object RpHomeTagCopyAdapter : h8.b_2<SlimPartnerOfferCategoriesQuery.AppSettings> {
  public override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2):
      SlimPartnerOfferCategoriesQuery.AppSettings {
    var rpHomeTagCopy: String? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> rpHomeTagCopy = h8.d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // rpHomeTagCopy is required. A response without it throws NullPointerException here instead of
    // producing AppSettings with a null string.
    return SlimPartnerOfferCategoriesQuery.AppSettings(
      rpHomeTagCopy = rpHomeTagCopy!!
    )
  }

  public override fun b(
    writer: l8.g_2,
    customScalarAdapters: h8.p_2,
    `value`: SlimPartnerOfferCategoriesQuery.AppSettings,
  ) {
    writer.r0("rpHomeTagCopy")
    h8.d_2.a.b(writer, customScalarAdapters, value.rpHomeTagCopy)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "rpHomeTagCopy",
  )
}
