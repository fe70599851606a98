/*
 * Reads and writes one investment account entry of InvestmentAccountStatusQuery, holding just an
 * optional status of type InvestmentAccountStatus; InvestmentAccountsDataAdapter uses it for each
 * element of its list.
 */
package app.graphql.adapter

import app.adapters.CountryCodeAdapter
import app.graphql.InvestmentAccountStatusQuery
import app.graphql.input.InvestmentAccountStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StatusDataAdapter: Adapter<InvestmentAccountStatusQuery.InvestmentAccountItem> {
  private val RESPONSE_NAMES: List<String> = listOf("status")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InvestmentAccountStatusQuery.InvestmentAccountItem {
    var _status: InvestmentAccountStatus? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableAdapter returns null for a JSON null before CountryCodeAdapter is reached; any
        // other value is converted by CountryCodeAdapter.
        0 -> _status = NullableAdapter(CountryCodeAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An object without a status key yields an item with a null status.
    return InvestmentAccountStatusQuery.InvestmentAccountItem(
      status = _status
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestmentAccountStatusQuery.InvestmentAccountItem) {
    writer.name("status")
    NullableAdapter(CountryCodeAdapter).toJson(writer, customScalarAdapters, value.status)
  }
}
