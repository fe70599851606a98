package app.graphql.adapter

import app.data.graphql.PortfolioResponseAdapter
import app.graphql.SubmitInvestmentApplicationMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Maps SubmitInvestmentApplicationMutation.InvestmentAccount as "__typename" plus the fields
 * PortfolioResponseAdapter handles.
 */
object NotificationAdapter : b_2<SubmitInvestmentApplicationMutation.InvestmentAccount> {
  private val RESPONSE_NAMES = listOf(
    "__typename"
  )

  override fun a(reader: f_2, customScalarAdapters: p_2):
      SubmitInvestmentApplicationMutation.InvestmentAccount {
    var typename: String? = null
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        // Any result but 0 stops the loop. A repeated "__typename" keeps the last value.
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.m0()
    // Reads after m0 on the same reader, so it must stay after the loop.
    val investmentAccountFragment = PortfolioResponseAdapter.a(reader, customScalarAdapters)

    return SubmitInvestmentApplicationMutation.InvestmentAccount(
      typename = typename!!,
      investmentAccountFragment = investmentAccountFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: SubmitInvestmentApplicationMutation.InvestmentAccount,
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    PortfolioResponseAdapter.b(writer, customScalarAdapters, value.investmentAccountFragment)
  }
}
