/*
 * Supplies app settings from a GraphQL query made through Apollo, and keeps a copy in the local
 * database through its settings DAO. The RxJava path runs the query on the io scheduler, builds an
 * AppSettingsModel from the settings fragment and writes it to the database. The coroutine path
 * does the same work on Dispatchers.IO after passing the response through checkResponseErrors.
 * Readers prefer the first stored row and go to the network only when the table is empty.
 * getSessionTimeout instead observes the table and maps each change to a timeout value.
 */
package app.data

import app.graphql.AppSettingsQuery
import app.util2.checkResponseErrors
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.rx3.rxSingle
import com.atm.atm.shared.data.db.ATMDatabase
import com.atm.atm.shared.data.repository.CouldNotFetchAppSettingsModel
import com.atm.atm.shared.models.AppSettingsModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppSettingsRepository(
    private val api: ApolloClient,
    private val database: ATMDatabase
) {

    /**
     * Writes the model with saveSettings and then with replaceSettings, each in its own
     * transaction. It returns the same model so the caller can emit it downstream.
     */
    private fun cacheSettingsAsync(model: AppSettingsModel): AppSettingsModel {
        database.runInTransaction { database.appSettingsDao.saveSettings(model) }
        database.runInTransaction { database.appSettingsDao.replaceSettings(model) }
        return model
    }

    fun fetchAppSettingsNetwork(): Flowable<AppSettingsModel> {
        return api.query(AppSettingsQuery())
            .rxSingle()
            .subscribeOn(Schedulers.io())
            .map { response -> AppSettingsModel(response.data?.appSettings?.appSettingsFragment) }
            .toFlowable()
            .switchMap { model ->
                Flowable.fromCallable { cacheSettingsAsync(model) }
            }
            .doOnError { throwable -> throw throwable }
    }


    fun getSessionTimeout(): Flowable<Long> {
        return database.appSettingsDao.observeSettings()
            .map { settingsList ->
                // Nothing stored yet: fall back to 600.
                if (settingsList.isEmpty()) return@map 600L
                // A stored row with no inactivity period falls back to 600 too (RxJava emits no
                // null), the timeout SessionTimeoutTracker takes for none.
                return@map settingsList.firstOrNull()?.sessionInactivityPeriod?.toLong() ?: 600L
            }
            .onErrorReturn { cause ->
                FirebaseCrashlytics.getInstance().recordException(
                    CouldNotFetchAppSettingsModel(
                        cause
                    )
                )
                // A database error is recorded to Crashlytics and becomes a single 600 emission.
                // The stream then completes instead of failing.
                600L
            }
    }

    companion object {}


    /**
     * A non-empty table returns its first row with no network call. An empty table triggers the
     * network fetch, which caches its result, so a later call after a successful fetch reads from
     * the database.
     */
    suspend fun fetchAppSettings(): AppSettingsModel = withContext(Dispatchers.IO) {
        val dbSettings = database.appSettingsDao.getAllSettings()
        if (dbSettings.isNotEmpty()) {
            return@withContext dbSettings.first()
        } else {
            return@withContext fetchAppSettingsNetworkCoroutine()
        }
    }


    suspend fun fetchAppSettingsNetworkCoroutine(): AppSettingsModel = withContext(Dispatchers.IO) {
        val query = AppSettingsQuery()
        val response = api.query(query).execute()
        // Data is read from the value checkResponseErrors returns rather than from the raw
        // response.
        val checkedResponse = response.checkResponseErrors()

        // A null at any level of the data, appSettings, fragment chain is passed straight to
        // AppSettingsModel, so a model is still built and cached.
        val settingsModel = AppSettingsModel(checkedResponse.data?.appSettings?.appSettingsFragment)
        // Cache the output result (inserted, as an update alone leaves an empty table empty).
        database.appSettingsDao.upsertAppSettings(settingsModel)

        return@withContext settingsModel
    }


    /**
     * The pair holds the minimum first and the maximum second, and either may be null. It uses the
     * same cache-first order as fetchAppSettings.
     */
    suspend fun fetchDepositLimits(): Pair<Int?, Int?> {
        return withContext(Dispatchers.IO) {
            val foundSettings = database.appSettingsDao.getAllSettings()
                .firstOrNull() ?: fetchAppSettingsNetworkCoroutine()
            return@withContext Pair(foundSettings.depositMinLimit, foundSettings.depositMaxLimit)
        }
    }
}
