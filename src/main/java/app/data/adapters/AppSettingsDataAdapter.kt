/*
 * Reads and writes the top-level data of the home tag copy query, whose only field is the required
 * appSettings object. That object is handled by HomeTagCopyDataAdapter, wrapped in an unbuffered
 * ObjectAdapter that opens and closes its braces. Both directions use the same wrapper, so a
 * response read here can be written back in the same shape.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.RewardsPortalHomeTagCopyQuery

@Suppress("UNCHECKED_CAST")
object AppSettingsDataAdapter : Adapter<RewardsPortalHomeTagCopyQuery.Data> {
  private val FIELD_NAMES = listOf(
        "appSettings"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardsPortalHomeTagCopyQuery.Data {
        var appSettings: RewardsPortalHomeTagCopyQuery.AppSettings? = null

    // The loop ends when selectName returns a result the when does not handle.
    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> appSettings = ObjectAdapter(HomeTagCopyDataAdapter, false).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
        // A response without appSettings leaves the local null, so the assertion throws
        // NullPointerException.
        return RewardsPortalHomeTagCopyQuery.Data(appSettings = appSettings!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardsPortalHomeTagCopyQuery.Data) {
        writer.name("appSettings")
        ObjectAdapter(HomeTagCopyDataAdapter, false).toJson(writer, customScalarAdapters, value.appSettings)
  }
}
