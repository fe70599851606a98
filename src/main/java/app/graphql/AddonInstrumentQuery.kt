/*
 * Describes the GraphQL query that loads one add-on instrument by symbol, with its labels, logo,
 * name, inactive flag and market fundamentals. Apollo sends document() together with the symbol
 * written by serializeVariables. It maps the reply through adapter() into Data, whose
 * AddonInstrument wraps the shared fragment model.
 */
package app.graphql

import app.data.graphql.FullAddonInstrumentFragment
import app.graphql.adapter.AddonInstrumentAdapter
import app.graphql.adapter.SymbolInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class AddonInstrumentQuery(
  val symbol: String,
) : Query<AddonInstrumentQuery.Data> {
  override fun document(): String = QueryDocument.document()

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "AddonInstrument"

  override fun id(): String = "b634f84786b84db157bfde2430a2c7fa063633076288ed4dd9e4bb65a2b3b8f8"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SymbolInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ObjectAdapter(AddonInstrumentAdapter, false)

  data class Data(val addonInstrument: AddonInstrument) : Query.Data

  /**
   * __typename is selected next to the fragment spread so that the fragment's data can be matched
   * to the returned type.
   */
  data class AddonInstrument(val __typename: String, val fullAddonInstrumentFragment: FullAddonInstrumentFragment)

  // GraphQL document sent for this query.
  companion object QueryDocument {
    /**
     * The query text must carry every fragment it uses, nested ones included:
     * FullAddonInstrumentFragment spreads InstrumentFundamentalsFragment, so both definitions
     * follow the operation. ${'$'} yields a literal dollar sign, since a raw string would
     * otherwise read $symbol as a Kotlin template.
     */
    fun document(): String = """query AddonInstrument(${'$'}symbol: ID!) { addonInstrument(symbol: ${'$'}symbol) { __typename ...FullAddonInstrumentFragment } }  fragment InstrumentFundamentalsFragment on InstrumentFundamentals { symbol askPrice description dividend dividendYield fiftyTwoWeekHighPrice fiftyTwoWeekLowPrice highPrice lowPrice marketCap peRatio roe closePrior }  fragment FullAddonInstrumentFragment on AddonInstrument { labels { emoji label } inactive logo name symbol fundamentals { __typename ...InstrumentFundamentalsFragment } }"""
  }
}
