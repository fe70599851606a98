/*
 * Reads and writes the AppSettings object of SlimPartnerOfferCategoriesQuery, which carries one
 * required string, rpHomeTagCopy.
 */
package app.data.adapters

import offers.SlimPartnerOfferCategoriesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RpHomeTagCopyAdapter : Adapter<SlimPartnerOfferCategoriesQuery.AppSettings> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SlimPartnerOfferCategoriesQuery.AppSettings {
    var rpHomeTagCopy: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> rpHomeTagCopy = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // StringAdapter rejects a JSON null, and a missing key leaves rpHomeTagCopy null so that the
    // !! throws; either way the object needs a real string. AppSettingsUserAdapter wraps this
    // adapter in an unbuffered ObjectAdapter.
    return SlimPartnerOfferCategoriesQuery.AppSettings(
      rpHomeTagCopy = rpHomeTagCopy!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SlimPartnerOfferCategoriesQuery.AppSettings,
  ) {
    writer.name("rpHomeTagCopy")
    StringAdapter.toJson(writer, customScalarAdapters, value.rpHomeTagCopy)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "rpHomeTagCopy",
  )
}
