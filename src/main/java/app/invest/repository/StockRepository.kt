package app.invest.repository

import com.atm.atm.features.invest.models.KYCContentModel
import com.atm.atm.shared.data.db.ATMDatabase
import com.atm.atm.shared.data.repository.HandledException
import com.atm.atm.shared.data.repository.UserError
import com.atm.atm.shared.data.repository.toUserError
import app.coroutine.b_2
import app.common.PhoneNumberFormatter
import app.graphql.AccountPerformanceAggregatedQuery
import graphql.AccountStatementsQuery
import graphql.AddonInstrumentBarsQuery
import app.graphql.AddonInstrumentQuery
import app.graphql.AddonInstrumentsQuery
import app.graphql.AssignAddOnMutation
import app.graphql.InvestmentAccountStatusQuery
import app.graphql.InvestmentAccountsQuery
import app.graphql.InvestmentKYCDataQuery
import app.graphql.IsMarketOpenQuery
import app.graphql.RemoveAddOnMutation
import app.graphql.ResubmitInvestmentApplicationMutation
import graphql.StatementUrlQuery
import app.graphql.SubmitInvestmentApplicationMutation
import graphql.TaxDocumentsQuery
import graphql.TradeConfirmationsQuery
import graphql.adapter.g0_2
import investing.AddonInstrument
import portfolio.AddonInstrumentBar
import investing.InvestmentAccount
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import mr.c1_2
import mr.g
import nq.a_2
import performance.AccountPerformance
import performance.Performance
import responses.requireNoErrors
import sp.c_2
import sp.o
import app.ui.list.FileInfo
import app.graphql.input.AssignAddonInput
import types.BarResolution
import app.graphql.input.EmploymentStatus
import app.graphql.input.InvestmentApplicationInput
import app.graphql.input.RemoveAddonInput
import app.graphql.input.ResubmitInvestmentApplicationInput
import app.graphql.input.SubmitInvestmentApplicationInput
import app.rx.b
import app.rx.d

/**
 * Investing data over GraphQL. The get* methods answer from the in-memory caches when they can,
 * and the refresh* methods always query and then update the caches.
 */
class StockRepository(
        private val apolloClient: b_2,
        private val database: ATMDatabase
) {

  /**
   * In-memory caches for the life of this instance. clearCache empties all of them except
   * cachedMarketOpen and cachedReturn.
   */
  private val addonInstruments = mutableListOf<AddonInstrument>()
  private val addonInstrumentsById = hashMapOf<String, AddonInstrument>()
  private val performanceByPeriod = hashMapOf<String, List<Performance>>()
  private val periodDataByKey = hashMapOf<String, List<AddonInstrumentBar>>()
  private var cachedAccount: InvestmentAccount? = null
  private var cachedReturn: Double = 0.0
  private var cachedMarketOpen: Boolean? = null

  companion object

  fun getApolloClient(): b_2 {
    return apolloClient
  }

  fun refreshAddonInstrument(id: String): c_2<AddonInstrument> {
    return apolloClient
            .K(AddonInstrumentQuery(id))
            .d()
            .k {
              // A response without the instrument fails the stream instead of emitting a value.
              val addonInstrument = it.c?.addonInstrument?.fullAddonInstrumentFragment
                ?: throw Throwable("Instrument Not Found")
              AddonInstrument(addonInstrument).apply {
                // The cache entry is keyed by the instrument's symbol.
                addonInstrumentsById[symbol] = this
              }
            }
            .r()
  }

  fun refreshPeriodData(symbol: String, period: String): o<List<AddonInstrumentBar>> {
    // Picks the bar resolution for each range label. "1y" and "6m" share daily bars, "5y" and
    // "All" share weekly bars. Any label not listed falls back to daily.
    val periodEnum =
            when (period) {
              "1d" -> BarResolution.five_minutes
              "1w" -> BarResolution.thirty_minutes
              "1m" -> BarResolution.one_hour
              "1y" -> BarResolution.daily
              "6m" -> BarResolution.daily
              "5y" -> BarResolution.weekly
              "All" -> BarResolution.weekly
              "Proj" -> BarResolution.UNKNOWN__
              else -> BarResolution.daily
            }
    return apolloClient
            .K(AddonInstrumentBarsQuery(symbol, period, periodEnum))
            .d()
            .o(a_2.c())
            .k {
              val list =
                      it.c?.addonInstrumentBar?.map { bar -> AddonInstrumentBar(symbol, bar.close, bar.timestamp) }
                              ?: listOf()
              // The cache key is the symbol and period joined with no separator. For example, "AB"
              // and "1d" give "AB1d". getPeriodData must build the key the same way.
              periodDataByKey["$symbol$period"] = list
              list
            }
  }

  fun refreshAddonInstruments(): o<List<AddonInstrument>> {
    return apolloClient
            .K(AddonInstrumentsQuery())
            .d()
            .o(a_2.c())
            .k {
              it.c?.addonInstruments?.map { instrument -> AddonInstrument(instrument.addonInstrumentFragment) }
                      ?: listOf()
            }
            .f {
              // The whole list is replaced, so repeated refreshes never duplicate instruments.
              addonInstruments.clear()
              addonInstruments += it
            }
  }

  fun refreshInvestmentAccount(): o<InvestmentAccount> {
    return apolloClient
            .K(InvestmentAccountsQuery())
            .d()
            .o(a_2.c())
            .k {
              val investmentAccounts = it.c?.user?.investmentAccounts
              // A user with no accounts gets InvestmentAccount.mock(). When several accounts
              // exist, only the first is kept.
              if (investmentAccounts.isNullOrEmpty()) {
                InvestmentAccount.mock()
              } else {
                // One user-level cash target is applied to every account.
                val cashTarget = it.c?.user?.targetCashPercentage
                investmentAccounts
                        .map { account -> InvestmentAccount(account.investmentAccountFragment, cashTarget) }
                        .firstOrNull() ?: InvestmentAccount.mock()
              }
            }
            .h { cachedAccount = it }
  }

  /**
   * Whole days between now and the current time moved by `before` units of the Calendar field
   * `type`. TimeUnit.convert drops any partial day. Month and year lengths follow the calendar, so
   * "1m" is 28 to 31 days depending on the current month.
   */
  private fun daysAgo(type: Int, before: Int): Int {
    val now = Date().time
    val cal = Calendar.getInstance()
    cal.add(type, before)
    return TimeUnit.DAYS.convert(now - cal.time.time, TimeUnit.MILLISECONDS).toInt()
  }

  /**
   * Only these labels have a length. "5y", "All", "Proj" and any other label give 1, so the mock
   * series for them has one point.
   */
  private fun periodToDays(period: String): Int {
    return when (period) {
      "1d" -> daysAgo(Calendar.DAY_OF_MONTH, -1)
      "1w" -> daysAgo(Calendar.DAY_OF_MONTH, -7)
      "1m" -> daysAgo(Calendar.MONTH, -1)
      "6m" -> daysAgo(Calendar.MONTH, -6)
      "1y" -> daysAgo(Calendar.YEAR, -1)
      else -> 1
    }
  }

  // Pads the performance to two points: two "now" points when empty, else the first point twice
  private fun withDefaultDates(performance: AccountPerformance? = null): AccountPerformance {
    if (performance?.performanceList.isNullOrEmpty()) {
      return AccountPerformance(
              performance?.totalReturn,
              listOf(Performance.empty(Date()), Performance.empty(Date())))
    } else {
      return AccountPerformance(
              performance?.totalReturn,
              listOf(performance?.performanceList?.get(0)
                              ?: Performance.empty(Date()),
                      performance?.performanceList?.get(0)
                              ?: Performance.empty(Date())))
    }
  }

  /**
   * Builds `count` zero-value points, one per day, going back from `date` (or now). The newest
   * point comes first and the date itself is never included. For example, count 3 from day D gives
   * D-1, D-2, D-3. A count of 0 gives an empty list with a total return of 0.0.
   */
  private fun buildDailySeries(count: Int, date: Date? = null): AccountPerformance {
    val calendar =
            Calendar.getInstance().apply { this.time = date ?: Date() }
    val list = mutableListOf<Performance>()
    for (i in 0 until count) {
      calendar.add(Calendar.DAY_OF_MONTH, -1)
      list += Performance.empty(calendar.time)
    }
    return AccountPerformance(0.0, list.toList())
  }


  fun refreshPerformance(period: String): c_2<AccountPerformance> {
    return getInvestmentAccount()
            .r()
            .R {
              // The placeholder account has no server-side history, so its chart is built locally
              // and no query is sent.
              if (it.id == "id_mock") {
                return@R c_2.z {
                  return@z buildDailySeries(periodToDays(period))
                }
              }

              // "All" is requested as "5y"
              val requestPeriod = if (period == "All" && period != "Proj") "5y" else period
              apolloClient
                      .K(AccountPerformanceAggregatedQuery(it.id, requestPeriod))
                      .b()
                      .P(a_2.c())
                      .C { response ->
                        val performance = response.c?.accountPerformance?.performance
                        val history =
                                performance?.history?.map { item ->
                                  Performance(
                                          PhoneNumberFormatter.parseAmount(item.dataPoint.accountValue),
                                          PhoneNumberFormatter.parseAmount(item.dataPoint.netDeposits),
                                          PhoneNumberFormatter.parseDate(item.dataPoint.date) ?: Date(),
                                          PhoneNumberFormatter.parseAmount(item.dataPoint.gain),
                                          PhoneNumberFormatter.parseAmount(item.dataPoint.returnPercent))
                                }?.toList() ?: listOf()
                        val accountPerformance = AccountPerformance(performance?.totalReturn, history)
                        // Every result has at least two points. A history with no points also
                        // drops the total return, because withDefaultDates is called without an
                        // argument.
                        return@C when {
                          accountPerformance.performanceList.isEmpty() -> withDefaultDates()
                          accountPerformance.performanceList.size < 2 -> withDefaultDates(accountPerformance)
                          else -> accountPerformance
                        }
                      }
                      .t {
                        // Stored under the period the caller asked for, not the request period, so
                        // "All" stays "All". Only the points are kept; a cache hit in
                        // getPerformance pairs them with cachedReturn.
                        performanceByPeriod[period] = it.performanceList
                      }
            }
  }

  fun getAddonInstrument(id: String): c_2<AddonInstrument> {
    return if (addonInstrumentsById.containsKey(id)) {
      c_2.z { return@z addonInstrumentsById[id] }
    } else {
      refreshAddonInstrument(id)
    }
  }

  fun removeAddonInstrument(symbol: String): c_2<Boolean> {
    return getInvestmentAccount().r().R {
      return@R apolloClient
              .D(
                      RemoveAddOnMutation(
                              RemoveAddonInput(investmentAccountId = it.id, instrumentId = symbol)))
              .b()
    }.P(a_2.c()).C { response ->
      val responseErrors =
              response.d?.mapNotNull { error -> UserError.fromMessage(error.a() ?: "") } ?: listOf()
      val mutationErrors =
              response.c?.removeAddon?.errors?.mapNotNull { error -> UserError.fromMessage(error.toString()) }
                      ?: listOf()
      // The call succeeds only if neither top-level nor mutation errors produced a UserError.
      return@C (responseErrors + mutationErrors).isEmpty()
    }.R { removed ->
      return@R refreshInvestmentAccount().r().C {
        return@C removed
      }
    }
  }

  fun getPerformance(period: String): c_2<AccountPerformance> {
    return if (performanceByPeriod.containsKey(period)) {
      c_2.z { return@z AccountPerformance(cachedReturn, performanceByPeriod[period].orEmpty()) }
    } else {
      refreshPerformance(period)
    }
  }

  fun getPeriodData(symbol: String, period: String): o<List<AddonInstrumentBar>> {
    return if (periodDataByKey.containsKey("$symbol$period")) {
      o.i { periodDataByKey["$symbol$period"] }
    } else {
      refreshPeriodData(symbol, period)
    }
  }

  fun getAddonInstruments(): o<List<AddonInstrument>> {
    // An empty cached list counts as not loaded, so an empty server result is fetched again on
    // every call.
    return if (addonInstruments.isNotEmpty()) {
      o.i { addonInstruments }
    } else {
      refreshAddonInstruments()
    }
  }

  fun submitInvestmentApplication(
          country: String,
          last4Ssn: String,
          employmentStatus: EmploymentStatus,
          hasPublicCompanyAffiliation: Boolean,
          affiliatedCompany: String?,
          affiliatedLastName: String?,
          cashTarget: Int?
  ): c_2<Boolean> {
    return apolloClient
            .D(
                    SubmitInvestmentApplicationMutation(
                            SubmitInvestmentApplicationInput(
                                    investmentApplication = InvestmentApplicationInput(
                                            employmentStatus = employmentStatus,
                                            isAffiliatedWithPublicCompany = g0_2.a(
                                                    hasPublicCompanyAffiliation
                                            ),
                                            affiliatedCompanyFullName = g0_2.a(
                                                    affiliatedCompany
                                            ),
                                            affiliatedWithPublicCompanyLastName = g0_2.a(
                                                    affiliatedLastName
                                            ),
                                            last4SSN = g0_2.a(last4Ssn),
                                            countryOfBirth = "USA",
                                            countryOfCitizenship = g0_2.a(
                                                    country
                                            )))))
            .b()
            .P(a_2.c())
            .R {
              val errors = it.c?.submitInvestmentApplication?.errors ?: listOf()
              val normalizedErrors = errors.map { error -> toUserError(error.errorFragment) }
              // All mutation errors are raised together as one HandledException, and cachedAccount
              // is left as it was.
              if(normalizedErrors.isNotEmpty()){
                throw HandledException(normalizedErrors)
              }
              val investmentAccount =
                      it.c?.submitInvestmentApplication?.investmentAccount?.investmentAccountFragment
              // The cash target comes from the caller's argument, not from the response.
              cachedAccount = InvestmentAccount(investmentAccount, cashTarget)
              c_2.z{ return@z true }
            }.s{
              throw it
            }
  }

  fun resubmitInvestmentApplication(
          investmentAccountId: String,
          country: String,
          last4Ssn: String,
          employmentStatus: EmploymentStatus,
          hasPublicCompanyAffiliation: Boolean,
          affiliatedCompany: String?,
          affiliatedLastName: String?,
          cashTarget: Int?
  ): c_2<Boolean> {
    return apolloClient
            .D(
                    ResubmitInvestmentApplicationMutation(
                            input =
                            ResubmitInvestmentApplicationInput(
                                    investmentAccountId = investmentAccountId,
                                    investmentApplication =
                                    InvestmentApplicationInput(
                                            employmentStatus = employmentStatus,
                                            isAffiliatedWithPublicCompany = g0_2.a(
                                                    hasPublicCompanyAffiliation
                                            ),
                                            affiliatedCompanyFullName = g0_2.a(
                                                    affiliatedCompany
                                            ),
                                            affiliatedWithPublicCompanyLastName = g0_2.a(
                                                    affiliatedLastName
                                            ),
                                            last4SSN = g0_2.a(last4Ssn),
                                            countryOfBirth = "USA",
                                            countryOfCitizenship = g0_2.a(
                                                    country
                                            )))))
            .b()
            .P(a_2.c())
            .R {
              val errors = it.c?.resubmitInvestmentApplication?.errors ?: listOf()
              val normalizedErrors = errors.map { error -> toUserError(error.errorFragment) }
              // Same rule as in submitInvestmentApplication: any error aborts the call before the
              // cache is touched.
              if(normalizedErrors.isNotEmpty()){
                throw HandledException(normalizedErrors)
              }
              val investmentAccount =
                      it.c?.resubmitInvestmentApplication?.investmentAccount?.investmentAccountFragment
              cachedAccount = InvestmentAccount(investmentAccount, cashTarget)
              c_2.z{ return@z true }
            }.s{
              throw it
            }
  }

  fun assignAddonInstrument(symbol: String): c_2<Boolean> {
    return getInvestmentAccount().r().R {
      // The placeholder account cannot hold add-ons. This fails before any mutation is sent.
      if (it.id == "id_mock") {
        throw Throwable("assignAddon: There was an error processing your request.")
      }
      apolloClient
              .D(AssignAddOnMutation(AssignAddonInput(investmentAccountId = it.id, instrumentId = symbol)))
              .b()
    }.P(a_2.c()).C { response ->
      val responseErrors =
              response.d?.mapNotNull { error -> UserError.fromMessage(error.a() ?: "") } ?: listOf()
      val mutationErrors =
              response.c?.assignAddon?.errors?.mapNotNull { error -> UserError.fromMessage(error.toString()) }
                      ?: listOf()
      // Top-level and mutation errors both count as failure.
      return@C (responseErrors + mutationErrors).isEmpty()
    }.R { assigned ->
      return@R refreshInvestmentAccount().r().C {
        return@C assigned
      }
    }
  }

  /**
   * Market-open status and cachedReturn survive a clear.
   */
  fun clearCache() {
    addonInstruments.clear()
    cachedAccount = null
    addonInstrumentsById.clear()
    performanceByPeriod.clear()
    periodDataByKey.clear()
  }


  fun getInvestmentAccount(): o<InvestmentAccount> {
    val account = cachedAccount
    return if (account != null) {
      o.i { return@i account }
    } else {
      refreshInvestmentAccount()
    }
  }

  fun fetchKycContent(): o<KYCContentModel> {
    return apolloClient
            .K(InvestmentKYCDataQuery())
            .d()
            .k {
              val fragment = it.c?.user?.investmentKYCUserDataFragment
              fragment?.let { KYCContentModel(it) }
            }
            .g { throw it }
            .o(a_2.c())
  }

  fun fetchAccountSummary(): o<InvestmentAccountStatusModel> {
    return apolloClient
            .K(InvestmentAccountStatusQuery())
            .d()
            .k {
              val user = it.c?.user
              InvestmentAccountStatusModel(user)
            }
            .g { throw it }
            .o(a_2.c())
  }

  fun isStockMarketOpen(): o<Boolean> {
    // After the first answer, market status is never queried again by this instance, and
    // clearCache does not reset it.
    if (cachedMarketOpen != null) {
      return o.i { cachedMarketOpen }
    }
    return apolloClient
            .K(IsMarketOpenQuery())
            .d()
            .o(a_2.c())
            .k {
              // A missing status is treated as open.
              val marketIsOpen = it.c?.marketStatus?.isOpen ?: true
              marketIsOpen
            }
            .h { cachedMarketOpen = it }
  }

  suspend fun investmentAccountCoroutine(): InvestmentAccount {
    return g(c1_2.b()) {
      cachedAccount?.let { return@let it } ?: refreshInvestmentAccountCoroutine()
    }
  }

  suspend fun refreshInvestmentAccountCoroutine(): InvestmentAccount {
    return g(c1_2.b()) {
      val response = requireNoErrors(apolloClient.K(InvestmentAccountsQuery()).c())
      val account =
              if (response.c?.user?.investmentAccounts?.isEmpty() == true) {
                InvestmentAccount.mock()
              } else {
                val cashTarget = response.c?.user?.targetCashPercentage
                response.c
                        ?.user
                        ?.investmentAccounts
                        ?.map { InvestmentAccount(it.investmentAccountFragment, cashTarget) }
                        ?.first() as InvestmentAccount
              }
      // Updates the cache shared with getInvestmentAccount and investmentAccountCoroutine.
      cachedAccount = account
      account
    }
  }

  suspend fun fetchAccountStatements(
          investmentAccountId: String?
  ): List<FileInfo> {
    return g(c1_2.b()) {
      val response = requireNoErrors(
              apolloClient.K(
                      AccountStatementsQuery(investmentAccountId = investmentAccountId, before = "", after = "")
              ).c()
      )
      response.c?.statementsConfirms.orEmpty().map { s -> FileInfo(s.statementFragment) }
    }
  }

  suspend fun fetchTradeConfirmations(
          investmentAccountId: String?
  ): List<FileInfo> {
    return g(c1_2.b()) {
      val response = requireNoErrors(
              apolloClient.K(
                      TradeConfirmationsQuery(investmentAccountId = investmentAccountId, before = "", after = "")
              ).c()
      )
      response.c
              ?.statementsConfirms
              .orEmpty()
              .map { e -> FileInfo(e.statementFragment) }
    }
  }

  suspend fun fetchTaxDocuments(
          investmentAccountId: String?
  ): List<FileInfo> {
    return g(c1_2.b()) {
      val response = requireNoErrors(
              apolloClient.K(
                      TaxDocumentsQuery(investmentAccountId = investmentAccountId, before = "", after = "")
              ).c()
      )
      response.c
              ?.statementsTaxforms
              .orEmpty()
              .map { e -> FileInfo(e.statementFragment) }
    }
  }

  suspend fun fetchStatementForViewing(accountId: String?, documentName: String?): String {
    return g(c1_2.b()) {
      val response = requireNoErrors(
              apolloClient.K(
                      StatementUrlQuery(investmentAccountId = accountId, documentName = documentName)
              ).c()
      )
      response.c?.statementUrl ?: ""
    }
  }
}
