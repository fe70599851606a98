package app.graphql.adapter

import app.adapters.CountryCodeAdapter
import app.graphql.InvestmentAccountStatusQuery
import app.graphql.input.InvestmentAccountStatus
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Maps one investment account item that holds only its status. The same CountryCodeAdapter chain
 * is used on read and on write.
 */
object StatusDataAdapter: b_2<InvestmentAccountStatusQuery.InvestmentAccountItem> {
  private val RESPONSE_NAMES: List<String> = listOf("status")

  override fun a(reader: f_2, customScalarAdapters: p_2):
      InvestmentAccountStatusQuery.InvestmentAccountItem {
    var _status: InvestmentAccountStatus? = null
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> _status = d_2.b(CountryCodeAdapter).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing status field leaves status null rather than failing.
    return InvestmentAccountStatusQuery.InvestmentAccountItem(
      status = _status
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: InvestmentAccountStatusQuery.InvestmentAccountItem) {
    writer.r0("status")
    d_2.b(CountryCodeAdapter).b(writer, customScalarAdapters, value.status)
  }
}
