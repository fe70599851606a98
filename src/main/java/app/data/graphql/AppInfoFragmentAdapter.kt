/*
 * Converts between JSON objects and PartnerFragment values for Apollo: fromJson reads keys in any
 * order into local variables and builds the value at the end, while toJson writes all seven fields
 * back under fixed key names. Both methods work inside a JSON object the caller has already
 * opened, and neither opens nor closes one itself.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see PartnerFragment
 */
object AppInfoFragmentAdapter : Adapter<PartnerFragment> {
  /**
   * Each loop turn asks selectName for the index of the next key in RESPONSE_NAMES; any other
   * result, such as -1 at the end of the object, ends the loop. For {"name":"X","id":"7"} the
   * turns give 4, then 6, then -1, so the five optional fields stay null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartnerFragment {
    var dataUsageDescription: String? = null
    var description: String? = null
    var bannerUrl: String? = null
    var iconUrl: String? = null
    var name: String? = null
    var shortDescription: String? = null
    var id: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> dataUsageDescription = NullableStringAdapter.fromJson(reader,
            customScalarAdapters)
        1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> bannerUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> shortDescription = NullableStringAdapter.fromJson(reader,
            customScalarAdapters)
        6 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only name and id are asserted here. A response that lacks either key throws
    // NullPointerException at this point, while missing optional keys simply stay null.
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

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PartnerFragment
  ) {
    // Every field is written, including nulls, so an absent optional value appears as an explicit
    // JSON null.
    writer.name("dataUsageDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.dataUsageDescription)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("bannerUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerUrl)
    writer.name("iconUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("shortDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }

  /**
   * This order fixes the branch numbers in fromJson(); toJson() writes the same keys by literal name.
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
