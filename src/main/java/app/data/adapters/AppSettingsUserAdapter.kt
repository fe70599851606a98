/*
 * Reads and writes the top-level Data of SlimPartnerOfferCategoriesQuery, which has two keys.
 * sharedUser may be null and is passed to MyCategoriesResultAdapter inside a buffered
 * ObjectAdapter. appSettings is required and is passed to RpHomeTagCopyAdapter. toJson writes both
 * keys in the same order and through the same adapters that fromJson reads them with.
 */
package app.data.adapters

import offers.SlimPartnerOfferCategoriesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AppSettingsUserAdapter : Adapter<SlimPartnerOfferCategoriesQuery.Data> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SlimPartnerOfferCategoriesQuery.Data {
    var sharedUser: SlimPartnerOfferCategoriesQuery.SharedUser? = null
    var appSettings: SlimPartnerOfferCategoriesQuery.AppSettings? = null

    while (true) {
      // selectName gives the position of the next known key in RESPONSE_NAMES, so "appSettings"
      // yields 1; any other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> sharedUser = NullableAdapter(ObjectAdapter(MyCategoriesResultAdapter,
            true)).fromJson(reader, customScalarAdapters)
        1 -> appSettings = ObjectAdapter(RpHomeTagCopyAdapter, false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the appSettings key never appeared, the !! throws, while a missing sharedUser simply
    // stays null.
    return SlimPartnerOfferCategoriesQuery.Data(
      sharedUser = sharedUser,
      appSettings = appSettings!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SlimPartnerOfferCategoriesQuery.Data,
  ) {
    writer.name("sharedUser")
    NullableAdapter(ObjectAdapter(MyCategoriesResultAdapter,
        true)).toJson(writer, customScalarAdapters, value.sharedUser)
    writer.name("appSettings")
    ObjectAdapter(RpHomeTagCopyAdapter, false).toJson(writer, customScalarAdapters, value.appSettings)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "sharedUser",
    "appSettings",
  )
}
