/*
 * Fetches investment data over GraphQL through Apollo and runs the investment mutations. The data
 * covers add-on instruments and their price bars, the user's investment account and its
 * performance history, market status, KYC content, account status and statement documents. Most
 * get methods first serve from in-memory caches and otherwise call the matching refresh method,
 * which queries the server and writes the result back. The add-on mutations first resolve the
 * account through getInvestmentAccount, then reload it so cachedAccount reflects the change. The
 * application mutations replace cachedAccount straight from the response, and the suspend
 * functions run on Dispatchers.IO and share that same cachedAccount.
 */
package app.invest.repository

import com.atm.atm.features.invest.models.KYCContentModel
import com.atm.atm.shared.data.db.ATMDatabase
import com.atm.atm.shared.data.repository.HandledException
import com.atm.atm.shared.data.repository.UserError
import com.atm.atm.shared.data.repository.toUserException
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.rx3.rxFlowable
import com.apollographql.apollo3.rx3.rxSingle
import app.common.PhoneNumberFormatter
import app.graphql.AccountPerformanceAggregatedQuery
import app.graphql.StatementsMonthlyQuery
import app.graphql.AddOnInstrumentBarDataQuery
import app.graphql.AddonInstrumentQuery
import app.graphql.AddonInstrumentsQuery
import app.graphql.AssignAddOnMutation
import app.graphql.InvestmentAccountStatusQuery
import app.graphql.InvestmentAccountsQuery
import app.graphql.InvestmentKYCDataQuery
import app.graphql.IsMarketOpenQuery
import app.graphql.RemoveAddOnMutation
import app.graphql.ResubmitInvestmentApplicationMutation
import app.graphql.StatementURLQuery
import app.graphql.SubmitInvestmentApplicationMutation
import app.graphql.StatementsTaxformsQuery
import app.graphql.StatementsConfirmsQuery
import portfolio.AddonInstrument
import portfolio.AddonInstrumentbar
import portfolio.InvestmentAccount
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import io.reactivex.rxjava3.schedulers.Schedulers
import app.invest.list.AccountPerformance
import app.invest.list.Performance
import app.util2.checkResponseErrors
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import app.ui.list.FileInfo
import app.graphql.input.AssignAddonInput
import app.graphql.input.CompressionEnum
import app.graphql.input.EmploymentStatus
import app.graphql.input.InvestmentApplicationInput
import app.graphql.input.RemoveAddonInput
import app.graphql.input.ResubmitInvestmentApplicationInput
import app.graphql.input.SubmitInvestmentApplicationInput

/**
 * Holds no state beyond the injected client and database plus the caches below, so each instance
 * keeps its own cached view.
 */
class StockRepository(
        private val apolloClient: ApolloClient,
        private val database: ATMDatabase
) {

  /**
   * In-memory caches for the life of this instance. clearCache empties all of them except
   * cachedMarketOpen.
   */
  private val addonInstruments = mutableListOf<AddonInstrument>()
  /**
   * Keyed by instrument symbol, as written by refreshAddonInstrument; read by getAddonInstrument.
   */
  private val addonInstrumentsById = hashMapOf<String, AddonInstrument>()
  /**
   * Keyed by the period string the caller passed to refreshPerformance, for example "All" rather
   * than the "5y" actually requested.
   */
  private val performanceByPeriod = hashMapOf<String, AccountPerformance>()
  /**
   * Keyed by symbol and period joined with no separator, so symbol "XYZ" with period "1d" is
   * stored under "XYZ1d".
   */
  private val periodDataByKey = hashMapOf<String, List<AddonInstrumentbar>>()
  /**
   * Shared by the Rx path (getInvestmentAccount, refreshInvestmentAccount) and the coroutine path
   * (fetchInvestmentAccount, refreshInvestmentAccountCoroutine).
   */
  private var cachedAccount: InvestmentAccount? = null
  /**
   * Stays null until the first successful isStockMarketOpen call, then keeps that answer.
   */
  private var cachedMarketOpen: Boolean? = null

  companion object

  /**
   * Exposes the same client this repository queries with, so callers share its configuration.
   */
  fun getApolloClient(): ApolloClient {
    return apolloClient
  }

  /**
   * Always queries the server, even when the instrument is already cached, and emits a single item
   * wrapped as a Flowable.
   */
  fun refreshAddonInstrument(id: String): Flowable<AddonInstrument> {
    return apolloClient
            .query(AddonInstrumentQuery(id))
            .rxSingle()
            .map {
              // A missing data block, missing instrument or missing fragment all end in the same
              // "Instrument Not Found" error on the stream.
              val addonInstrument = it.data?.addonInstrument?.fullAddonInstrumentFragment
                ?: throw Throwable("Instrument Not Found")
              AddonInstrument(addonInstrument).apply {
                // Stores the result under its symbol, not under the id argument, before emitting
                // it.
                addonInstrumentsById[symbol] = this
              }
            }
            .toFlowable()
  }

  fun refreshPeriodData(symbol: String, period: String): Single<List<AddonInstrumentbar>> {
    // Chooses bar size from the UI period label: "1d" gives five-minute bars, "1w" thirty-minute,
    // "1m" hourly, "6m" and "1y" daily, "5y" and "All" weekly. "Proj" maps to Apollo's UNKNOWN__
    // constant and any other label falls back to daily. The raw period string is sent alongside
    // the enum.
    val periodEnum =
            when (period) {
              "1d" -> CompressionEnum.five_minutes
              "1w" -> CompressionEnum.thirty_minutes
              "1m" -> CompressionEnum.one_hour
              "1y" -> CompressionEnum.daily
              "6m" -> CompressionEnum.daily
              "5y" -> CompressionEnum.weekly
              "All" -> CompressionEnum.weekly
              "Proj" -> CompressionEnum.UNKNOWN__
              else -> CompressionEnum.daily
            }
    return apolloClient
            .query(AddOnInstrumentBarDataQuery(symbol, period, periodEnum))
            .rxSingle()
            .subscribeOn(Schedulers.io())
            .map {
              // A response without bars yields an empty list, and that empty list is still cached,
              // so getPeriodData will not query again for this key until clearCache.
              val list =
                      it.data?.addonInstrumentBar?.map { bar -> AddonInstrumentbar(symbol, bar.close, bar.timestamp) }
                              ?: listOf()
              periodDataByKey["$symbol$period"] = list
              list
            }
  }

  fun refreshAddonInstruments(): Single<List<AddonInstrument>> {
    return apolloClient
            .query(AddonInstrumentsQuery())
            .rxSingle()
            .subscribeOn(Schedulers.io())
            .map {
              // Uses the shorter addonInstrumentFragment from the list query, not the full
              // fragment that refreshAddonInstrument reads.
              it.data?.addonInstruments?.map { instrument -> AddonInstrument(instrument.addonInstrumentFragment) }
                      ?: listOf()
            }
            .doOnSuccess {
              // Replaces the list rather than appending, so an empty response leaves it empty and
              // getAddonInstruments will query again next time.
              addonInstruments.clear()
              addonInstruments += it
            }
  }

  fun refreshInvestmentAccount(): Single<InvestmentAccount> {
    return apolloClient
            .query(InvestmentAccountsQuery())
            .rxSingle()
            .subscribeOn(Schedulers.io())
            .map {
              val investmentAccounts = it.data?.user?.investmentAccounts
              // When the user has no accounts, a mock account is built, and doOnSuccess still
              // caches it like a real one.
              if (investmentAccounts.isNullOrEmpty()) {
                InvestmentAccount.mock()
              } else {
                // The user-level cash target is applied to every mapped account, but only the
                // first account is returned.
                val cashTarget = it.data?.user?.targetCashPercentage
                investmentAccounts
                        .map { account -> InvestmentAccount(account.investmentAccountFragment, cashTarget) }
                        .firstOrNull() ?: InvestmentAccount.mock()
              }
            }
            .doOnSuccess { cachedAccount = it }
  }

  /**
   * Returns whole days between now and the current time shifted by before units of type. For
   * example, Calendar.MONTH with -1 on 15 March gives 15 February, which is 28 days in a non-leap
   * year. TimeUnit.DAYS.convert truncates partial days.
   */
  private fun daysAgo(type: Int, before: Int): Int {
    val now = Date().time
    val cal = Calendar.getInstance()
    cal.add(type, before)
    return TimeUnit.DAYS.convert(now - cal.time.time, TimeUnit.MILLISECONDS).toInt()
  }

  /**
   * Used only to size the mock series in refreshPerformance. "1w" gives 7 and "1y" gives 365 or
   * 366. "5y", "All", "Proj" and unknown labels give 1.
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
    // Covers both a null argument and an empty list; the money-weighted return is then null when
    // no performance was passed.
    if (performance?.performanceList.isNullOrEmpty()) {
      return AccountPerformance(
              performance?.moneyWeightedRor,
              listOf(Performance.empty(Date()), Performance.empty(Date())))
    } else {
      // Reached only with at least one point, so get(0) succeeds; the money-weighted return of the
      // input is kept.
      return AccountPerformance(
              performance?.moneyWeightedRor,
              listOf(performance?.performanceList?.get(0)
                              ?: Performance.empty(Date()),
                      performance?.performanceList?.get(0)
                              ?: Performance.empty(Date())))
    }
  }

  /**
   * Builds count empty points going back one day at a time, newest first, with a zero return. For
   * count 3 on day D, the points are D-1, D-2 and D-3. A count of 0 gives an empty list.
   */
  private fun buildDailySeries(count: Int, date: Date? = null): AccountPerformance {
    val calendar =
            Calendar.getInstance().apply { this.time = date ?: Date() }
    val list = mutableListOf<Performance>()
    for (i in 0 until count) {
      // Steps back before adding, so the first point is the day before the start date, never the
      // start date itself.
      calendar.add(Calendar.DAY_OF_MONTH, -1)
      list += Performance.empty(calendar.time)
    }
    return AccountPerformance(0.0, list.toList())
  }


  /**
   * Needs the account id first, so it chains on getInvestmentAccount, which may itself hit the
   * network when the account is not cached.
   */
  fun refreshPerformance(period: String): Flowable<AccountPerformance> {
    return getInvestmentAccount()
            .toFlowable()
            .flatMap {
              // An account with this id gets a locally built series and makes no performance
              // request; for example, "1w" yields seven empty daily points.
              if (it.id == "id_mock") {
                return@flatMap Flowable.fromCallable {
                  return@fromCallable buildDailySeries(periodToDays(period))
                }
              }

              // "All" is requested as "5y"
              val requestPeriod = if (period == "All" && period != "Proj") "5y" else period
              apolloClient
                      .query(AccountPerformanceAggregatedQuery(it.id, requestPeriod))
                      .rxFlowable()
                      .subscribeOn(Schedulers.io())
                      .map { response ->
                        val performance = response.data?.aggregatedPerformance?.accountPerformance
                        // Each amount goes through PhoneNumberFormatter.parseAmount, and an
                        // unparseable date is replaced by the current time, so no point is
                        // dropped. A missing performance block yields an empty history.
                        val history =
                                performance?.performance?.map { item ->
                                  Performance(
                                          PhoneNumberFormatter.parseAmount(item.performanceFragment.cash),
                                          PhoneNumberFormatter.parseAmount(item.performanceFragment.deposits),
                                          PhoneNumberFormatter.parseDate(item.performanceFragment.date) ?: Date(),
                                          PhoneNumberFormatter.parseAmount(item.performanceFragment.equity),
                                          PhoneNumberFormatter.parseAmount(item.performanceFragment.withdrawals))
                                }?.toList() ?: listOf()
                        val accountPerformance = AccountPerformance(performance?.moneyWeightedRor, history)
                        // Guarantees at least two points. An empty history becomes two
                        // current-time points and loses the return value. A single point is
                        // duplicated and keeps its return. Two or more points pass through
                        // unchanged.
                        return@map when {
                          accountPerformance.performanceList.isEmpty() -> withDefaultDates()
                          accountPerformance.performanceList.size < 2 -> withDefaultDates(accountPerformance)
                          else -> accountPerformance
                        }
                      }
                      .doOnNext {
                        // Stored under the period the caller asked for, not the request period, so
                        // "All" stays "All", with that period's points and total return.
                        performanceByPeriod[period] = it
                      }
            }
  }

  /**
   * A hit is served from addonInstrumentsById without a request; otherwise refreshAddonInstrument
   * runs and stores its result in that map.
   */
  fun getAddonInstrument(id: String): Flowable<AddonInstrument> {
    return if (addonInstrumentsById.containsKey(id)) {
      Flowable.fromCallable { return@fromCallable addonInstrumentsById[id]!! }
    } else {
      refreshAddonInstrument(id)
    }
  }

  /**
   * Emits true when neither the GraphQL errors nor the mutation's own errors map to a UserError;
   * errors never fail the stream here, they only turn the result false.
   */
  fun removeAddonInstrument(symbol: String): Flowable<Boolean> {
    return getInvestmentAccount().toFlowable().flatMap {
      return@flatMap apolloClient
              .mutation(
                      RemoveAddOnMutation(
                              RemoveAddonInput(investmentAccountId = it.id, symbol = symbol)))
              .rxFlowable()
    }.subscribeOn(Schedulers.io()).map { response ->
      val responseErrors =
              response.errors?.mapNotNull { error -> UserError.fromMessage(error.message ?: "") } ?: listOf()
      // Mutation errors are matched by their toString text, while top-level errors use their
      // message. Entries that UserError.fromMessage maps to null are dropped and do not count.
      val mutationErrors =
              response.data?.removeAddon?.errors?.mapNotNull { error -> UserError.fromMessage(error.toString()) }
                      ?: listOf()
      return@map (responseErrors + mutationErrors).isEmpty()
    }.flatMap { removed ->
      return@flatMap refreshInvestmentAccount().toFlowable().map {
        return@map removed
      }
    }
  }

  /**
   * Serves from performanceByPeriod when the key is present, otherwise runs refreshPerformance,
   * which fills that key as it emits.
   */
  fun getPerformance(period: String): Flowable<AccountPerformance> {
    return if (performanceByPeriod.containsKey(period)) {
      Flowable.fromCallable { return@fromCallable performanceByPeriod[period] ?: AccountPerformance(null, listOf()) }
    } else {
      refreshPerformance(period)
    }
  }

  /**
   * The cached list is returned as stored; a miss goes to refreshPeriodData, which writes the same
   * key.
   */
  fun getPeriodData(symbol: String, period: String): Single<List<AddonInstrumentbar>> {
    return if (periodDataByKey.containsKey("$symbol$period")) {
      Single.fromCallable { periodDataByKey["$symbol$period"]!! }
    } else {
      refreshPeriodData(symbol, period)
    }
  }

  /**
   * Returns a toList copy of the cache, so callers cannot alter the cached list. An empty cache
   * always triggers a network fetch.
   */
  fun getAddonInstruments(): Single<List<AddonInstrument>> {
    return if (addonInstruments.isNotEmpty()) {
      Single.fromCallable { addonInstruments.toList() }
    } else {
      refreshAddonInstruments()
    }
  }

  /**
   * Sends a new application and emits true once the server returns no errors. The returned account
   * then becomes the cached account.
   */
  fun submitInvestmentApplication(
          country: String,
          last4Ssn: String,
          employmentStatus: EmploymentStatus,
          employerIsBroker: Boolean,
          affiliatedCompany: String?,
          affiliatedLastName: String?,
          cashTarget: Int?
  ): Flowable<Boolean> {
    // The country argument is sent as citizenshipCountry, while the country field is always "USA".
    // Nullable arguments are sent as absent rather than as null, and cashTarget is not sent at
    // all.
    return apolloClient
            .mutation(
                    SubmitInvestmentApplicationMutation(
                            SubmitInvestmentApplicationInput(
                                    investmentApplication = InvestmentApplicationInput(
                                            employmentStatus = employmentStatus,
                                            broker = Optional.present(employerIsBroker),
                                            directorOf = Optional.presentIfNotNull(
                                                    affiliatedCompany
                                            ),
                                            politicallyExposedNames = Optional.presentIfNotNull(
                                                    affiliatedLastName
                                            ),
                                            last4Ssn = Optional.presentIfNotNull(last4Ssn),
                                            country = "USA",
                                            citizenshipCountry = Optional.presentIfNotNull(
                                                    country
                                            )))))
            .rxFlowable()
            .subscribeOn(Schedulers.io())
            .flatMap {
              val errors = it.data?.submitInvestmentApplication?.errors ?: listOf()
              val normalizedErrors = errors.map { error -> error.errorFragment.toUserException() }
              // Any returned error becomes a HandledException carrying the converted errors, which
              // ends the stream with an error and leaves cachedAccount untouched.
              if(normalizedErrors.isNotEmpty()){
                throw HandledException(normalizedErrors)
              }
              val investmentAccount =
                      it.data?.submitInvestmentApplication?.investmentAccount?.investmentAccountFragment
              // Builds the cached account from the response fragment and the caller's cashTarget,
              // not a server value, so later getInvestmentAccount calls skip the network.
              cachedAccount = InvestmentAccount(investmentAccount, cashTarget)
              Flowable.fromCallable{ return@fromCallable true }
            }.doOnError{
              throw it
            }
  }

  /**
   * Same flow as submitInvestmentApplication, but it targets the existing account given by
   * investmentAccountId.
   */
  fun resubmitInvestmentApplication(
          investmentAccountId: String,
          country: String,
          last4Ssn: String,
          employmentStatus: EmploymentStatus,
          employerIsBroker: Boolean,
          affiliatedCompany: String?,
          affiliatedLastName: String?,
          cashTarget: Int?
  ): Flowable<Boolean> {
    return apolloClient
            .mutation(
                    ResubmitInvestmentApplicationMutation(
                            input =
                            ResubmitInvestmentApplicationInput(
                                    investmentAccountId = investmentAccountId,
                                    investmentApplication =
                                    InvestmentApplicationInput(
                                            employmentStatus = employmentStatus,
                                            broker = Optional.present(employerIsBroker),
                                            directorOf = Optional.presentIfNotNull(
                                                    affiliatedCompany
                                            ),
                                            politicallyExposedNames = Optional.presentIfNotNull(
                                                    affiliatedLastName
                                            ),
                                            last4Ssn = Optional.presentIfNotNull(last4Ssn),
                                            country = "USA",
                                            citizenshipCountry = Optional.presentIfNotNull(
                                                    country
                                            )))))
            .rxFlowable()
            .subscribeOn(Schedulers.io())
            .flatMap {
              val errors = it.data?.resubmitInvestmentApplication?.errors ?: listOf()
              val normalizedErrors = errors.map { error -> error.errorFragment.toUserException() }
              // Server-side errors fail the stream with HandledException before the cache is
              // touched.
              if(normalizedErrors.isNotEmpty()){
                throw HandledException(normalizedErrors)
              }
              val investmentAccount =
                      it.data?.resubmitInvestmentApplication?.investmentAccount?.investmentAccountFragment
              // The response account replaces the cache, with the caller's cashTarget applied.
              cachedAccount = InvestmentAccount(investmentAccount, cashTarget)
              Flowable.fromCallable{ return@fromCallable true }
            }.doOnError{
              throw it
            }
  }

  /**
   * Mirrors removeAddonInstrument, except that an account with id "id_mock" fails the stream
   * before any mutation is sent.
   */
  fun assignAddonInstrument(symbol: String): Flowable<Boolean> {
    return getInvestmentAccount().toFlowable().flatMap {
      if (it.id == "id_mock") {
        throw Throwable("assignAddon: There was an error processing your request.")
      }
      apolloClient
              .mutation(AssignAddOnMutation(AssignAddonInput(investmentAccountId = it.id, symbol = symbol)))
              .rxFlowable()
    }.subscribeOn(Schedulers.io()).map { response ->
      val responseErrors =
              response.errors?.mapNotNull { error -> UserError.fromMessage(error.message ?: "") } ?: listOf()
      val mutationErrors =
              response.data?.assignAddon?.errors?.mapNotNull { error -> UserError.fromMessage(error.toString()) }
                      ?: listOf()
      // True only when no top-level or mutation error maps to a UserError.
      return@map (responseErrors + mutationErrors).isEmpty()
    }.flatMap { assigned ->
      return@flatMap refreshInvestmentAccount().toFlowable().map {
        return@map assigned
      }
    }
  }

  /**
   * Market-open status survives a clear.
   */
  fun clearCache() {
    // After this, every get method except isStockMarketOpen goes back to the network on its next
    // call.
    addonInstruments.clear()
    cachedAccount = null
    addonInstrumentsById.clear()
    performanceByPeriod.clear()
    periodDataByKey.clear()
  }


  /**
   * Copies the field into a local first, so the returned Single emits the account seen at call
   * time even if clearCache runs before subscription.
   */
  fun getInvestmentAccount(): Single<InvestmentAccount> {
    val account = cachedAccount
    return if (account != null) {
      Single.fromCallable { return@fromCallable account }
    } else {
      refreshInvestmentAccount()
    }
  }

  /**
   * Not cached. A response without the KYC fragment makes the Single fail with a
   * NullPointerException from the !! operator.
   */
  fun fetchKycContent(): Single<KYCContentModel> {
    return apolloClient
            .query(InvestmentKYCDataQuery())
            .rxSingle()
            .map {
              val fragment = it.data?.user?.investmentKYCUserDataFragment
              fragment?.let { KYCContentModel(it) }!!
            }
            .subscribeOn(Schedulers.io())
  }

  /**
   * Not cached; the user object is passed to InvestmentAccountStatusModel even when it is null.
   */
  fun fetchAccountSummary(): Single<InvestmentAccountStatusModel> {
    return apolloClient
            .query(InvestmentAccountStatusQuery())
            .rxSingle()
            .map {
              val user = it.data?.user
              InvestmentAccountStatusModel(user)
            }
            .subscribeOn(Schedulers.io())
  }

  /**
   * Once a value is cached it is returned for the life of the instance, and clearCache does not
   * reset it. A response without market status is treated as open.
   */
  fun isStockMarketOpen(): Single<Boolean> {
    if (cachedMarketOpen != null) {
      return Single.fromCallable { cachedMarketOpen!! }
    }
    return apolloClient
            .query(IsMarketOpenQuery())
            .rxSingle()
            .subscribeOn(Schedulers.io())
            .map {
              // A missing status defaults to true.
              val marketIsOpen = it.data?.marketStatus?.isOpen ?: true
              marketIsOpen
            }
            .doOnSuccess { cachedMarketOpen = it }
  }

  /**
   * Coroutine counterpart of getInvestmentAccount; it returns the shared cached account, or
   * reloads it on Dispatchers.IO.
   */
  suspend fun fetchInvestmentAccount(): InvestmentAccount {
    return withContext(Dispatchers.IO) {
      cachedAccount?.let { return@let it } ?: refreshInvestmentAccountCoroutine()
    }
  }

  suspend fun refreshInvestmentAccountCoroutine(): InvestmentAccount {
    return withContext(Dispatchers.IO) {
      // The response passes through checkResponseErrors before any field is read.
      val response = apolloClient.query(InvestmentAccountsQuery()).execute().checkResponseErrors()
      val account =
              if (response.data?.user?.investmentAccounts.isNullOrEmpty()) {
                InvestmentAccount.mock()
              } else {
                val cashTarget = response.data?.user?.targetCashPercentage
                // Takes the first account and applies the user-level cash target, as the Rx
                // refresh does.
                response.data
                        ?.user
                        ?.investmentAccounts
                        ?.map { InvestmentAccount(it.investmentAccountFragment, cashTarget) }
                        ?.first() as InvestmentAccount
              }
      // Updates the cache shared with getInvestmentAccount and fetchInvestmentAccount.
      cachedAccount = account
      account
    }
  }

  /**
   * Not cached; each call queries the server, and a missing list gives an empty result.
   */
  suspend fun fetchAccountStatements(
          investmentAccountId: String?
  ): List<FileInfo> {
    return withContext(Dispatchers.IO) {
      val response = apolloClient.query(
                      StatementsMonthlyQuery(accountId = investmentAccountId.orEmpty(), startDate = "", endDate = "")
              ).execute().checkResponseErrors()
      response.data?.statementsMonthly.orEmpty().map { s -> FileInfo(s.statementFragment) }
    }
  }

  /**
   * Same pattern as fetchAccountStatements, but it reads the trade confirmation list.
   */
  suspend fun fetchTradeConfirmations(
          investmentAccountId: String?
  ): List<FileInfo> {
    return withContext(Dispatchers.IO) {
      val response = apolloClient.query(
                      StatementsConfirmsQuery(accountId = investmentAccountId.orEmpty(), startDate = "", endDate = "")
              ).execute().checkResponseErrors()
      response.data
              ?.statementsConfirms
              .orEmpty()
              .map { e -> FileInfo(e.statementFragment) }
    }
  }

  /**
   * Same pattern as fetchAccountStatements, but it reads the tax form list.
   */
  suspend fun fetchTaxDocuments(
          investmentAccountId: String?
  ): List<FileInfo> {
    return withContext(Dispatchers.IO) {
      val response = apolloClient.query(
                      StatementsTaxformsQuery(accountId = investmentAccountId.orEmpty(), startDate = "", endDate = "")
              ).execute().checkResponseErrors()
      response.data
              ?.statementsTaxforms
              .orEmpty()
              .map { e -> FileInfo(e.statementFragment) }
    }
  }

  /**
   * Looks up a download URL for one document and returns an empty string when the response has
   * none.
   */
  suspend fun fetchStatementUrl(accountId: String?, documentName: String?): String {
    return withContext(Dispatchers.IO) {
      val response = apolloClient.query(
                      StatementURLQuery(accountId = accountId.orEmpty(), fileKey = documentName.orEmpty())
              ).execute().checkResponseErrors()
      response.data?.statementUrl ?: ""
    }
  }
}
