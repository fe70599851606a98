/*
 * Reads and writes the top-level data of HomeTagCopyQuery, whose required appSettings object is
 * delegated to HomeTagCopyAdapter. An unbuffered ObjectAdapter adds the braces, because
 * HomeTagCopyAdapter only handles the fields inside the object. It mirrors AppSettingsDataAdapter,
 * but it produces HomeTagCopyQuery types instead of RewardsPortalHomeTagCopyQuery ones.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.HomeTagCopyQuery

@Suppress("UNCHECKED_CAST")
object HomeAppSettingsAdapter : Adapter<HomeTagCopyQuery.Data> {
  private val FIELD_NAMES = listOf(
        "appSettings"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeTagCopyQuery.Data {
        var appSettings: HomeTagCopyQuery.AppSettings? = null

    // Reading stops at the first selectName result other than 0.
    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> appSettings = ObjectAdapter(HomeTagCopyAdapter, false).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
        // A missing appSettings key throws NullPointerException from the assertion.
        return HomeTagCopyQuery.Data(appSettings = appSettings!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeTagCopyQuery.Data) {
        writer.name("appSettings")
        ObjectAdapter(HomeTagCopyAdapter, false).toJson(writer, customScalarAdapters, value.appSettings)
  }
}
