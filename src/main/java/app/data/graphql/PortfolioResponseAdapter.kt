/*
 * Maps an investment account object to InvestmentAccountFragment and back. It reads id, status,
 * aggregated and portfolio in any order, each through its own adapter. id and portfolio are
 * required, while status and aggregated may be null or absent. Writing emits all four keys in list
 * order, writing JSON null for empty optional values.
 */
package app.data.graphql

import app.adapters.CountryCodeAdapter
import app.graphql.input.InvestmentAccountStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object PortfolioResponseAdapter : Adapter<InvestmentAccountFragment> {
  /**
   * Each name's position is the index matched in the when below.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "status", "aggregated", "portfolio")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InvestmentAccountFragment {
    var id: String? = null
    var status: InvestmentAccountStatus? = null
    var aggregated: InvestmentAccountFragment.Aggregated? = null
    var portfolio: InvestmentAccountFragment.Portfolio? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // CountryCodeAdapter is wrapped in nullable(), so a JSON null status becomes a null
        // InvestmentAccountStatus.
        1 -> status = CountryCodeAdapter.nullable().fromJson(reader, customScalarAdapters)
        // obj(true) reads the whole object into memory first, so an adapter nested inside it can
        // rewind and read the object again.
        2 -> aggregated = TypenameLinkAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        3 -> portfolio = AddonInstrumentsAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Missing id or portfolio throws at !!. A missing status or aggregated simply stays null.
    return InvestmentAccountFragment(
      id = id!!,
      status = status,
      aggregated = aggregated,
      portfolio = portfolio!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InvestmentAccountFragment,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("status")
    CountryCodeAdapter.nullable().toJson(writer, customScalarAdapters, value.status)

    writer.name("aggregated")
    TypenameLinkAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.aggregated)

    writer.name("portfolio")
    AddonInstrumentsAdapter.obj().toJson(writer, customScalarAdapters, value.portfolio)
  }
}
