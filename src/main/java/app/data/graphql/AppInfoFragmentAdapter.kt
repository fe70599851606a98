package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * @see PartnerFragment
 */
object AppInfoFragmentAdapter : b_2<PartnerFragment> {
  /**
   * Each branch index is a position in RESPONSE_NAMES, so the two must be changed together; any
   * other result ends the loop.
   */
  override fun a(reader: f_2, customScalarAdapters: p_2):
      PartnerFragment {
    var dataUsageDescription: String? = null
    var description: String? = null
    var bannerUrl: String? = null
    var iconUrl: String? = null
    var name: String? = null
    var shortDescription: String? = null
    var id: String? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> dataUsageDescription = d_2.i.a(reader,
            customScalarAdapters)
        1 -> description = d_2.i.a(reader, customScalarAdapters)
        2 -> bannerUrl = d_2.i.a(reader, customScalarAdapters)
        3 -> iconUrl = d_2.i.a(reader, customScalarAdapters)
        4 -> name = d_2.a.a(reader, customScalarAdapters)
        5 -> shortDescription = d_2.i.a(reader,
            customScalarAdapters)
        6 -> id = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only name and id are forced non-null; if either never arrived, !! throws
    // NullPointerException and the whole fragment fails.
    return PartnerFragment(
        dataUsageDescription = dataUsageDescription,
        description = description,
        bannerUrl = bannerUrl,
        iconUrl = iconUrl,
        name = name!!,
        shortDescription = shortDescription,
        id = id!!
    )
  }

  override fun b(
      writer: g_2,
      customScalarAdapters: p_2,
      value: PartnerFragment
  ) {
    writer.r0("dataUsageDescription")
    d_2.i.b(writer, customScalarAdapters, value.dataUsageDescription)
    writer.r0("description")
    d_2.i.b(writer, customScalarAdapters, value.description)
    writer.r0("bannerUrl")
    d_2.i.b(writer, customScalarAdapters, value.bannerUrl)
    writer.r0("iconUrl")
    d_2.i.b(writer, customScalarAdapters, value.iconUrl)
    writer.r0("name")
    d_2.a.b(writer, customScalarAdapters, value.name)
    writer.r0("shortDescription")
    d_2.i.b(writer, customScalarAdapters, value.shortDescription)
    writer.r0("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
  }

  /**
   * This order fixes the branch numbers in a(); b() writes the same keys by literal name.
   */
  private val RESPONSE_NAMES = listOf(
      "dataUsageDescription",
      "description",
      "bannerUrl",
      "iconUrl",
      "name",
      "shortDescription",
      "id"
  )
}
