/*
 * Maps one bar object with six required string fields to AddonInstrumentBar and back. fromJson
 * accepts the keys in any order, while toJson writes them in the fixed order close, high, low,
 * open, timestamp, volume. The object's braces come from the obj() wrapper used by callers such as
 * AddonInstrumentBarAdapter.
 */
package app.graphql.adapter

import app.graphql.AddOnInstrumentBarDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CandleAdapter : Adapter<AddOnInstrumentBarDataQuery.AddonInstrumentBar> {

  /**
   * Each name's position is the index selectName returns, so the when branches below must keep
   * this same order.
   */
  val RESPONSE_NAMES: List<String> = listOf("close", "high", "low", "open", "timestamp", "volume")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddOnInstrumentBarDataQuery.AddonInstrumentBar {
    var close: String? = null
    var high: String? = null
    var low: String? = null
    var open: String? = null
    var timestamp: String? = null
    var volume: String? = null
    loop@ while (true) {
      // Unlisted keys are skipped inside selectName. The else branch catches the -1 returned at
      // the end of the object. A repeated key overwrites the earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> close = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> high = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> low = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> open = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> timestamp = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> volume = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break@loop
      }
    }

    // Every field is required. For example, an object with close, high, low, open and timestamp
    // but no volume reaches volume!! and throws.
    return AddOnInstrumentBarDataQuery.AddonInstrumentBar(close!!, high!!, low!!, open!!, timestamp!!, volume!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddOnInstrumentBarDataQuery.AddonInstrumentBar) {
    writer.name("close")
    StringAdapter.toJson(writer, customScalarAdapters, value.close)

    writer.name("high")
    StringAdapter.toJson(writer, customScalarAdapters, value.high)

    writer.name("low")
    StringAdapter.toJson(writer, customScalarAdapters, value.low)

    writer.name("open")
    StringAdapter.toJson(writer, customScalarAdapters, value.open)

    writer.name("timestamp")
    StringAdapter.toJson(writer, customScalarAdapters, value.timestamp)

    writer.name("volume")
    StringAdapter.toJson(writer, customScalarAdapters, value.volume)
  }
}
