/*
 * Turns a nullable query user into a status and target cash percentage, falling back to UNKNOWN__
 * and 100 when that data is absent.
 */
package app.invest.repository

import app.graphql.InvestmentAccountStatusQuery
import app.graphql.input.InvestmentAccountStatus

data class InvestmentAccountStatusModel(
  val status: InvestmentAccountStatus,
  val targetCashPercentage: Int,
) {

  constructor(user: InvestmentAccountStatusQuery.InvestmentAccountUser?) : this(
    status = user.status(),
    targetCashPercentage = user?.targetCashPercentage ?: FallbackTargetCashPercentage
  )
}

/**
 * Reads only the first account, so a null user, a null list or an empty list all give UNKNOWN__.
 */
private fun InvestmentAccountStatusQuery.InvestmentAccountUser?.status(): InvestmentAccountStatus {
  return this?.investmentAccounts?.firstOrNull()?.status ?: InvestmentAccountStatus.UNKNOWN__
}

private const val FallbackTargetCashPercentage = 100
