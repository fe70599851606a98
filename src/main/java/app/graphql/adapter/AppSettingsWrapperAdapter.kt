/*
 * Reads and writes the top-level data of AppSettingsQuery, whose one field "appSettings" goes to
 * AppSettingsAdapter wrapped in ObjectAdapter. ObjectAdapter opens and closes the nested JSON
 * object around the fields that AppSettingsAdapter handles.
 */
package app.graphql.adapter

import app.graphql.AppSettingsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AppSettingsWrapperAdapter : Adapter<AppSettingsQuery.Data> {
  private val RESPONSE_NAMES = listOf(
    "appSettings"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AppSettingsQuery.Data {
    // Stays null when "appSettings" is absent, and appSettings!! in the return then throws
    // NullPointerException.
    var appSettings: AppSettingsQuery.AppSettingsValue? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Reads with ObjectAdapter(AppSettingsAdapter, true), and toJson() writes with the same arguments so
        // both sides match.
        0 -> appSettings =
            ObjectAdapter(AppSettingsAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return AppSettingsQuery.Data(
      appSettings = appSettings!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AppSettingsQuery.Data,
  ) {
    writer.name("appSettings")
    // The true flag has ObjectAdapter buffer the object, which AppSettingsAdapter needs because it
    // calls rewind() on the reader and reads the object a second time.
    ObjectAdapter(AppSettingsAdapter,
        true).toJson(writer, customScalarAdapters, value.appSettings)
  }
}
