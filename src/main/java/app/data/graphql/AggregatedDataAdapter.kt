/*
 * Converts an AggregatedPortfolioFragment2 to and from Apollo JSON. fromJson reads fields by their
 * index in FIELD_NAMES, handing the addon list to TypenameAdapter (wrapped in ObjectAdapter and
 * ListAdapter) and the core portfolio to AlteFenResponseAdapter3. toJson writes the same two names
 * with the same adapters, so output can be read back by fromJson.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// Adapter for AggregatedPortfolioFragment2.
object AggregatedDataAdapter : Adapter<AggregatedPortfolioFragment2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AggregatedPortfolioFragment2 {
    var aggregatedAddonInstruments:
        List<AggregatedPortfolioFragment2.AddonInstrumentWrapper>? = null
    var aggregatedCorePortfolio:
        AggregatedPortfolioFragment2.CorePortfolioWrapper? = null

    // Any index other than 0 or 1 ends the loop, so fields may arrive in either order.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> aggregatedAddonInstruments =
            ListAdapter(ObjectAdapter(TypenameAdapter,
                true)).fromJson(reader, customScalarAdapters)
        1 -> aggregatedCorePortfolio =
            ObjectAdapter(AlteFenResponseAdapter3,
            true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are required: `!!` throws NullPointerException if either was absent from the
    // JSON object.
    return AggregatedPortfolioFragment2(
      aggregatedAddonInstruments = aggregatedAddonInstruments!!,
      aggregatedCorePortfolio = aggregatedCorePortfolio!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AggregatedPortfolioFragment2
  ) {
    // The names written here must stay spelled as in FIELD_NAMES, or fromJson will not recognise
    // the output.
    writer.name("aggregatedAddonInstruments")
    ListAdapter(ObjectAdapter(TypenameAdapter,
        true)).toJson(writer, customScalarAdapters, value.aggregatedAddonInstruments)

    writer.name("aggregatedCorePortfolio")
    ObjectAdapter(AlteFenResponseAdapter3,
        true).toJson(writer, customScalarAdapters, value.aggregatedCorePortfolio)
  }

  /**
   * Positions must match the when branches in fromJson: 0 is addon instruments, 1 is core portfolio.
   */
  private val FIELD_NAMES: List<String> = listOf("aggregatedAddonInstruments",
      "aggregatedCorePortfolio")
}
