/*
 * Converts the search bar placeholder settings, a single required string, between JSON and its
 * model. It reads or writes only the field, not the surrounding braces, which an enclosing
 * ObjectAdapter is expected to add. fromJson fills a nullable local and asserts it after the loop,
 * and toJson writes the one key.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.RewardsPortalSearchBarPlaceholderTextQuery

@Suppress("UNCHECKED_CAST")
object SearchPlaceholderCopyAdapter : Adapter<RewardsPortalSearchBarPlaceholderTextQuery.AppSettings> {
  private val FIELD_NAMES = listOf(
        "rpSearchPlaceholderCopy"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardsPortalSearchBarPlaceholderTextQuery.AppSettings {
        var rpSearchPlaceholderCopy: String? = null

    // Index 0 is the only handled name, and any other selectName result ends the loop.
    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> rpSearchPlaceholderCopy = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
        // If rpSearchPlaceholderCopy is missing, the local stays null and the assertion throws
        // NullPointerException.
        return RewardsPortalSearchBarPlaceholderTextQuery.AppSettings(rpSearchPlaceholderCopy = rpSearchPlaceholderCopy!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardsPortalSearchBarPlaceholderTextQuery.AppSettings) {
        writer.name("rpSearchPlaceholderCopy")
        StringAdapter.toJson(writer, customScalarAdapters, value.rpSearchPlaceholderCopy)
  }
}
