/*
 * Reads and writes the market status object, which holds only the required boolean isOpen.
 */
package app.graphql.adapter

import app.graphql.IsMarketOpenQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IsOpenAdapter : Adapter<IsMarketOpenQuery.MarketStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IsMarketOpenQuery.MarketStatus {
    var _isOpen: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Only index 0 fills _isOpen; any other selectName result ends the loop.
        0 -> _isOpen = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If isOpen never appeared, the !! throws NullPointerException instead of defaulting to false.
    return IsMarketOpenQuery.MarketStatus(
      isOpen = _isOpen!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IsMarketOpenQuery.MarketStatus) {
    writer.name("isOpen")
    // The value is written with the same name and BooleanAdapter that fromJson uses, so it reads
    // back unchanged.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isOpen)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "isOpen"
  )
}
