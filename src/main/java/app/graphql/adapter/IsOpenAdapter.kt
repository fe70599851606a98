package app.graphql.adapter

import app.graphql.IsMarketOpenQuery
import graphql.adapter.Adapter
import graphql.adapter.Adapters
import graphql.adapter.CustomScalarAdapters
import graphql.json.JsonReader
import graphql.json.JsonWriter

/**
 * isOpen is a required Boolean; if the field never appears, the !! throws NullPointerException
 * instead of defaulting to false.
 */
object IsOpenAdapter : Adapter<IsMarketOpenQuery.MarketStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IsMarketOpenQuery.MarketStatus {
    var _isOpen: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _isOpen = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return IsMarketOpenQuery.MarketStatus(
      isOpen = _isOpen!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IsMarketOpenQuery.MarketStatus) {
    writer.name("isOpen")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isOpen)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "isOpen"
  )
}
