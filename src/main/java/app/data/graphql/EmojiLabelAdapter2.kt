/*
 * Converts FullAddonInstrumentFragment.Label to and from JSON as two required strings, emoji and
 * label. It reads them in either order and always writes emoji first.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EmojiLabelAdapter2 : Adapter<FullAddonInstrumentFragment.Label> {
  private val emojiLabelKeys = listOf("emoji", "label")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FullAddonInstrumentFragment.Label {
    var emoji: String? = null
    var label: String? = null
    while(true) {
      // The returned index is the key's position in emojiLabelKeys, so reordering that list means
      // swapping these branches; any other result ends the loop.
      when (reader.selectName(emojiLabelKeys)) {
        0 -> emoji = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing emoji or label stays null, and the !! then throws NullPointerException.
    return FullAddonInstrumentFragment.Label(
      emoji = emoji!!,
      label = label!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FullAddonInstrumentFragment.Label) {
    writer.name("emoji")
    StringAdapter.toJson(writer, customScalarAdapters, value.emoji)
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
  }
}
