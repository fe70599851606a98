/*
 * Reads and writes the data object of IsMarketOpenQuery. Its single "marketStatus" field goes
 * through IsOpenAdapter in an unbuffered ObjectAdapter in both directions.
 */
package app.graphql.adapter

import app.graphql.IsMarketOpenQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// region Model Adapters

internal object MarketStatusAdapter : Adapter<IsMarketOpenQuery.Data> {
  private val RESPONSE_NAMES = listOf("marketStatus")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IsMarketOpenQuery.Data {
    var marketStatus: IsMarketOpenQuery.MarketStatus? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // With the flag false, the nested object is read straight from the stream, without being
        // buffered first.
        0 -> marketStatus = ObjectAdapter(IsOpenAdapter, false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing "marketStatus" key leaves the variable null, and the double-bang then throws
    // NullPointerException.
    return IsMarketOpenQuery.Data(marketStatus!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: IsMarketOpenQuery.Data) {
    writer.name("marketStatus")
    ObjectAdapter(IsOpenAdapter, false).toJson(writer, customScalarAdapters, value.marketStatus)
  }
}

// endregion
