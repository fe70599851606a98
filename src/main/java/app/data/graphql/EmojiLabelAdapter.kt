/*
 * Converts between JSON and AddonInstrumentFragment.Label, whose two string fields, emoji and
 * label, are both required. fromJson fills each field by its index in RESPONSE_NAMES and builds
 * the label once selectName stops matching. toJson writes the two names and values back in a fixed
 * order.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A type adapter for [AddonInstrumentFragment.Label].
 */
object EmojiLabelAdapter : Adapter<AddonInstrumentFragment.Label> {
  const val ADAPTER_VERSION = 8

  /**
   * The list order fixes the indexes used in fromJson: "emoji" is 0 and "label" is 1.
   */
  private val RESPONSE_NAMES = listOf<String>("emoji", "label")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddonInstrumentFragment.Label {
    var emoji: String? = null
    var label: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> emoji = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If either field is still null here, the !! throws NullPointerException. A name matched twice
    // keeps its later value.
    return AddonInstrumentFragment.Label(emoji!!, label!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddonInstrumentFragment.Label) {
    writer.name("emoji")
    StringAdapter.toJson(writer, customScalarAdapters, value.emoji)

    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
  }
}
