/*
 * Converts the search-bar placeholder query's data between JSON and its model. The model has one
 * field, appSettings, whose contents are handled by SearchPlaceholderCopyAdapter wrapped with
 * obj(). fromJson scans keys until none match. toJson writes the field name and then the nested
 * object.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import offers.RewardsPortalSearchBarPlaceholderTextQuery

object AppSettingsAdapter : Adapter<RewardsPortalSearchBarPlaceholderTextQuery.Data> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RewardsPortalSearchBarPlaceholderTextQuery.Data {
    var _appSettings: RewardsPortalSearchBarPlaceholderTextQuery.AppSettings? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // selectName gives the index of the matched key in RESPONSE_KEYS, so 0 means appSettings.
        // Any other result stops the loop.
        0 -> _appSettings = SearchPlaceholderCopyAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The !! throws if the response had no appSettings key, because the model requires a non-null
    // value.
    return RewardsPortalSearchBarPlaceholderTextQuery.Data(
      appSettings = _appSettings!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RewardsPortalSearchBarPlaceholderTextQuery.Data
  ) {
    writer.name("appSettings")
    SearchPlaceholderCopyAdapter.obj().toJson(writer, customScalarAdapters,
        value.appSettings)
  }

  private val RESPONSE_KEYS: List<String> = listOf("appSettings")
}
