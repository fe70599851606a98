package app.graphql.adapter

import app.graphql.InvestmentAccountStatusQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * User with an optional list of accounts and a required targetCashPercentage. Entries of the list
 * are non-null items decoded by StatusDataAdapter.
 */
object InvestmentAccountsDataAdapter: b_2<InvestmentAccountStatusQuery.InvestmentAccountUser> {
  private val RESPONSE_NAMES: List<String> = listOf("investmentAccounts", "targetCashPercentage")

  override fun a(reader: f_2, customScalarAdapters: p_2):
      InvestmentAccountStatusQuery.InvestmentAccountUser {
    var _investmentAccounts: List<InvestmentAccountStatusQuery.InvestmentAccountItem>? = null
    var _targetCashPercentage: Int? = null
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> _investmentAccounts =
          d_2.b(d_2.a(d_2.c(StatusDataAdapter, false))).a(reader, customScalarAdapters)
        // No range is checked on targetCashPercentage here.
        1 -> _targetCashPercentage = d_2.b.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws NullPointerException when targetCashPercentage is missing, even if investmentAccounts
    // was read.
    return InvestmentAccountStatusQuery.InvestmentAccountUser(
      investmentAccounts = _investmentAccounts,
      targetCashPercentage = _targetCashPercentage!!
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: InvestmentAccountStatusQuery.InvestmentAccountUser) {
    writer.r0("investmentAccounts")
    d_2.b(d_2.a(d_2.c(StatusDataAdapter, false))).b(writer, customScalarAdapters,
        value.investmentAccounts)
    writer.r0("targetCashPercentage")
    d_2.b.b(writer, customScalarAdapters, value.targetCashPercentage)
  }
}
