/*
 * Converts one appSettings object between JSON and AppSettingsQuery.AppSettingsValue by pairing
 * its __typename with a fragment that WalletSettingsAdapter reads and writes. fromJson scans the
 * object for __typename, rewinds the reader, and then hands the same object to
 * WalletSettingsAdapter. toJson writes __typename and lets WalletSettingsAdapter write its fields
 * into the same object, whose braces the caller supplies.
 */
package app.graphql.adapter

import app.data.graphql.WalletSettingsAdapter
import app.graphql.AppSettingsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AppSettingsAdapter : Adapter<AppSettingsQuery.AppSettingsValue> {
  private val RESPONSE_NAMES = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AppSettingsQuery.AppSettingsValue {
    // Stays null if the object has no "__typename" key, and typename!! below then throws
    // NullPointerException.
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    // Reads from the same reader only after reader.rewind(), so keep this order.
    val appSettingsFragment = WalletSettingsAdapter.fromJson(reader, customScalarAdapters)

    return AppSettingsQuery.AppSettingsValue(
      __typename = typename!!,
      appSettingsFragment = appSettingsFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AppSettingsQuery.AppSettingsValue,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    WalletSettingsAdapter.toJson(writer, customScalarAdapters, value.appSettingsFragment)
  }
}
