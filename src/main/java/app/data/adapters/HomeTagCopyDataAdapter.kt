/*
 * Converts the app settings of RewardsPortalHomeTagCopyQuery, a single required string, between
 * JSON and its model. AppSettingsDataAdapter reaches it through an unbuffered ObjectAdapter that
 * opens and closes the object, so this adapter only handles the field itself. It is built like
 * HomeTagCopyAdapter but bound to a different query's types.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.RewardsPortalHomeTagCopyQuery

@Suppress("UNCHECKED_CAST")
object HomeTagCopyDataAdapter : Adapter<RewardsPortalHomeTagCopyQuery.AppSettings> {
  private val FIELD_NAMES = listOf(
        "rpHomeTagCopy"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardsPortalHomeTagCopyQuery.AppSettings {
        var rpHomeTagCopy: String? = null

    // Index 0 is the only handled name, and the loop ends on any other result.
    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> rpHomeTagCopy = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
        // A response that omits rpHomeTagCopy leaves the local null, and the assertion then throws
        // NullPointerException.
        return RewardsPortalHomeTagCopyQuery.AppSettings(rpHomeTagCopy = rpHomeTagCopy!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardsPortalHomeTagCopyQuery.AppSettings) {
        writer.name("rpHomeTagCopy")
        StringAdapter.toJson(writer, customScalarAdapters, value.rpHomeTagCopy)
  }
}
