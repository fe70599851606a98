/*
 * Describes one GraphQL query that fetches a list of price bars (open, high, low, close, volume,
 * timestamp) for a symbol, period and compression. The Apollo runtime reads document(), name() and
 * id() to build the request. It calls serializeVariables to write the three constructor properties
 * as variables, and it decodes the reply through adapter() into Data.
 */
package app.graphql

import app.graphql.adapter.AddonInstrumentBarAdapter
import app.graphql.adapter.TickerInputAdapter
import app.graphql.input.CompressionEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class AddOnInstrumentBarDataQuery(
  val symbol: String,
  val period: String,
  val compression: CompressionEnum,
) : Query<AddOnInstrumentBarDataQuery.Data> {
  override fun document(): String = QueryDocument.document()

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "AddOnInstrumentBarData"

  override fun id(): String = "7e7e08f28a3d8c01d94a913d9c143f8514c191455bdb6a0b6339621f28988185"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The whole query object is handed to the adapter, which writes the variables the document
    // declares: symbol, period and compression.
    TickerInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ObjectAdapter(AddonInstrumentBarAdapter, false)

  data class Data(
    val addonInstrumentBar: List<AddonInstrumentBar>,
  ) : Query.Data

  /**
   * Every bar value, numbers included, is kept as a String, so parsing into numbers is left to
   * callers.
   */
  data class AddonInstrumentBar(
    val close: String,
    val high: String,
    val low: String,
    val open: String,
    val timestamp: String,
    val volume: String,
  )

  // GraphQL document sent for this query.
  companion object QueryDocument {
    fun document(): String = """query AddOnInstrumentBarData(${'$'}symbol: ID!, ${'$'}period: String!, ${'$'}compression: CompressionEnum!) { addonInstrumentBar(symbol: ${'$'}symbol, period: ${'$'}period, compression: ${'$'}compression) { close high low open timestamp volume } }"""
  }
}
