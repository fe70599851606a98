/*
 * Decides whether a named experiment is enabled by finding its variant among the active
 * experiments. Those come from the local database when it holds any, and from a GraphQL query
 * otherwise. A network fetch stores each returned experiment, so later checks read the cache. All
 * work runs on Dispatchers.IO.
 */
package app.core2

import app.common.util.throwOnGraphQlErrors
import app.experiment.ActiveExperiment
import com.atm.sdk.shared.data.db.ATMOffersDatabase
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import offers.ActiveExperimentsQuery

open class ActiveExperimentRepository(
    private val database: ATMOffersDatabase,
    private val apolloClient: ApolloClient,
) {
    private suspend fun getActiveExperiments(): List<ActiveExperiment> =
        withContext(Dispatchers.IO) {
            // An empty cache counts the same as no cache, so while nothing is stored every call
            // goes to the network.
            database.offerDao.getActiveExperiments().takeIf { it.isNotEmpty() } ?: getActiveExperimentsNetwork()
        }

    /**
     * GraphQL errors are thrown, and missing data at any level gives an empty list with nothing
     * stored.
     */
    suspend fun getActiveExperimentsNetwork(): List<ActiveExperiment> =
        withContext(Dispatchers.IO) {
            apolloClient
                .query(ActiveExperimentsQuery())
                .execute()
                .throwOnGraphQlErrors()
                .data
                ?.sharedUser
                ?.activeExperiments
                ?.map { it.activeExperimentFragment.let(::ActiveExperiment) }
                .orEmpty()
                .also {
                    // Each experiment is upserted on its own.
                    it.forEach {
                        database.offerDao.upsertActiveExperiments(it)
                    }
                }
        }

    suspend fun isExperimentEnabled(experimentName: String): Boolean =
        withContext(Dispatchers.IO) {
            val experiments = getActiveExperiments()
            val experimentVariant =
                experiments.firstOrNull { experimentVariant -> experimentVariant.testName == experimentName }?.variant
            ExperimentVariant.isEnabled(experimentVariant)
        }
}
