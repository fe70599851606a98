/*
 * Converts HomeTagCopyQuery's app settings, a single required string, between JSON and its model.
 * HomeAppSettingsAdapter calls it inside an ObjectAdapter, so it only reads or writes the field
 * and never the object's braces. The logic matches HomeTagCopyDataAdapter, but the model type
 * differs.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.HomeTagCopyQuery

@Suppress("UNCHECKED_CAST")
object HomeTagCopyAdapter : Adapter<HomeTagCopyQuery.AppSettings> {
  private val FIELD_NAMES = listOf(
        "rpHomeTagCopy"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeTagCopyQuery.AppSettings {
        var rpHomeTagCopy: String? = null

    // The loop reads names until selectName gives a result other than 0.
    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> rpHomeTagCopy = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
        // Without rpHomeTagCopy in the response, the assertion throws NullPointerException.
        return HomeTagCopyQuery.AppSettings(rpHomeTagCopy = rpHomeTagCopy!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeTagCopyQuery.AppSettings) {
        writer.name("rpHomeTagCopy")
        StringAdapter.toJson(writer, customScalarAdapters, value.rpHomeTagCopy)
  }
}
