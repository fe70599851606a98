/*
 * Answers feature-experiment questions from locally stored experiment records, and queries GraphQL
 * only when the database holds none. Experiments fetched over the network are upserted into the
 * database before they are returned. Version lookup always goes to the network, keeps names
 * containing the term, and picks the one with the largest numeric prefix before the first dash.
 */
package app.data

import app.graphql.ActiveExperimentsQuery
import app.home.SurveyProvider
import app.userdata.ActiveExperiment
import app.util2.checkResponseErrors
import com.atm.atm.shared.data.db.ATMDatabase
import com.apollographql.apollo3.ApolloClient
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActiveExperimentRepository(
    private val atmDatabase: ATMDatabase,
    private val apolloClient: ApolloClient,
) {
    /**
     * A missing experiment gives a null variant, which isEnabledVariant treats as false; if
     * several share the name, the first one wins.
     */
    suspend fun isExperimentEnabled(experimentTerm: String): Boolean = withContext(Dispatchers.IO) {
        loadActiveExperiments().find { it.testName == experimentTerm }?.variant.isEnabledVariant()
    }

    /**
     * The same provider is returned whatever the experiment data holds.
     */
    suspend fun getSurveyProvider(): SurveyProvider = withContext(Dispatchers.IO) {
        SurveyProvider.TapResearchProvider
    }

    /**
     * The network is skipped whenever at least one record exists locally, so what counts as active
     * is whatever was last stored.
     */
    private suspend fun loadActiveExperiments(): List<ActiveExperiment> = withContext(Dispatchers.IO) {
        val localRecords = atmDatabase.walletDao.getActiveExperiments()
        if (localRecords.isNotEmpty()) {
            return@withContext localRecords
        }
        return@withContext getActiveExperimentsNetwork()
    }

    suspend fun getActiveExperimentsNetwork(): List<ActiveExperiment> = withContext(Dispatchers.IO) {
        val experimentsResponse = apolloClient.query(
            ActiveExperimentsQuery()
        ).execute()

        // If data, user or activeExperiments is null, the result is an empty list and nothing is
        // stored.
        val experiments = experimentsResponse.checkResponseErrors().data?.user?.activeExperiments?.map {
            ActiveExperiment(it.activeExperimentFragment, try {
                // Details that are missing or not a map yield no JSON object
                JsonParser.parseString(Gson().toJson(it.activeExperimentFragment.details as LinkedHashMap<*, *>)).asJsonObject
            } catch (e: Exception) {
                null
            })
        }.orEmpty()
        // Each experiment is upserted one at a time, before the list is returned to the caller.
        experiments.forEach { experiment ->
            atmDatabase.walletDao.insertOrUpdateExperiment(experiment)
        }
        return@withContext experiments
    }

    private suspend fun getExperimentsMatchingTerm(experimentTerm: String): List<ActiveExperiment> = withContext(Dispatchers.IO) {
        // This is a substring match, so the term "onboarding" matches both "2-onboarding" and
        // "10-onboarding".
        getActiveExperimentsNetwork().filter {
            it.testName.contains(experimentTerm)
        }
    }

    /**
     * With "2-onboarding" and "10-onboarding" the parsed versions are 2 and 10, so the second is
     * returned. A single match is returned without parsing, and no match gives null. Any exception
     * raised while fetching or parsing a prefix (for example "beta-x") also gives null.
     */
    suspend fun getHighestActiveExperimentVersion(experimentTerm: String): ActiveExperiment? = withContext(Dispatchers.IO) {
        try {
            val experiments = getExperimentsMatchingTerm(experimentTerm)
            var maxVersion = 0
            var testWithMaxVersion: ActiveExperiment? = null
            if (experiments.size == 1) {
                testWithMaxVersion = experiments.single()
            } else {
                experiments.forEach { test ->
                    val version = test.testName.split("-").first().toInt()
                    if (testWithMaxVersion == null) {
                        maxVersion = version
                        testWithMaxVersion = test
                    } else if (version >maxVersion) {
                        maxVersion = version
                        testWithMaxVersion = test
                    }
                }
            }
            testWithMaxVersion
        } catch (e: Exception) {
            null
        }
    }
}
