/*
 * Reads and writes ButtonFragment as an object with two required string fields, label and value,
 * matched by their position in RESPONSE_NAMES.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LabelValueAdapter : Adapter<ButtonFragment> {
  const val ADAPTER_VERSION = 8

  private val RESPONSE_NAMES = listOf<String>("label", "value")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ButtonFragment {
    var label: String? = null
    var value: String? = null
    // Loops until selectName returns an index other than 0 or 1. A field seen twice keeps its last
    // value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing label or value throws NullPointerException here.
    return ButtonFragment(label!!, value!!)
  }

  /**
   * Writes only the two name/value pairs and makes no beginObject or endObject call of its own.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ButtonFragment) {
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)

    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
