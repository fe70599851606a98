/*
 * Serves surveys for a content container, either from a local database cache or from a GraphQL
 * placement query, and keeps a stored portal state whose expiry time decides when to refresh.
 * fetchSurveys reads the state and the cached surveys. When the state has expired, or no open
 * survey is cached, it stores a new expiry and replaces the cache with the network results. The
 * state row is created on first read if it is absent, and it also carries the impression tracking
 * flag.
 */
package surveys.repository

import app.common.util.GraphQlResponseUtils
import app.ui.util.nowSeconds
import com.apollographql.apollo3.ApolloClient
import com.atm.sdk.shared.data.db.ATMOffersDatabase
import com.atm.sdk.shared.data.db.models.SurveyPortalState
import com.atm.sdk.surveys.data.models.Survey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import offers.OffersForPlacementQuery

class SurveysRepository(private val apolloClient: ApolloClient, private val database: ATMOffersDatabase) {

    suspend fun fetchSurveys(contentContainerId: String?): List<Survey>{
        return withContext(Dispatchers.IO){
            // A null container id returns an empty list without touching the database or the
            // network.
            if(contentContainerId == null){
                return@withContext listOf<Survey>()
            }
            val portalState = getSurveyPortalState()
            val cachedSurveys = database.partnerDao.getSurveys()
            // Cached surveys are used while the state is fresh and at least one survey is not completed
            return@withContext if((!portalState.isExpired()) && !cachedSurveys.none { s -> !s.isClosed }){
                cachedSurveys
            }else{
                // The new expiry is stored before the query runs, so it stays stored even if the
                // query then throws.
                refreshSurveyPortalState()
                fetchSurveysNetwork(contentContainerId)
            }
        }
    }

    private suspend fun fetchSurveysNetwork(contentContainerId: String): List<Survey>{
        return withContext(Dispatchers.IO){
            val query = OffersForPlacementQuery(contentContainerId, null, null, null, null)
            val response = GraphQlResponseUtils.throwOnGraphQlErrors(apolloClient.query(query).execute())

            // The cache is cleared only after the query returns without throwing, so a failed
            // request leaves the old rows in place.
            database.partnerDao.deleteAll()
            // Nodes whose type is not Survey, or that lack a survey fragment, become null and are
            // dropped. Each kept survey is upserted as it is mapped.
            response.data?.offersForPlacement?.nodes?.filter { it?.partnerOfferUnionFragment?.__typename == "Survey" }?.map {
                it?.partnerOfferUnionFragment?.onSurvey?.surveyFragment?.let { surveyFragment ->
                    val survey = Survey(surveyFragment)
                    database.partnerDao.upsertSurvey(survey)
                    survey
                }
            }?.filterNotNull() ?: listOf()
        }
    }

    suspend fun getSurveyPortalState(): SurveyPortalState {
        return withContext(Dispatchers.IO){
            database.settingsDao.getStates().firstOrNull() ?: refreshSurveyPortalState()
        }
    }

    private suspend fun refreshSurveyPortalState(): SurveyPortalState{
        return withContext(Dispatchers.IO){
            val settings = database.offerCacheDao.getConfigs().firstOrNull()
            val state = SurveyPortalState(
                nowSeconds() + (settings?.surveysRefreshCooldownInMinutes?.times(60) ?: 3600)
            )
            database.settingsDao.upsertSurveyPortalState(state)

            return@withContext state
        }
    }

    suspend fun updateImpressionTrackingState(trackingEnabled: Boolean): SurveyPortalState {
        return withContext(Dispatchers.IO) {
            // Builds a state from the current one, creating it first if absent, with enabled set
            // to the new flag.
            val portalState = getSurveyPortalState().let { s -> SurveyPortalState(s, enabled = trackingEnabled) }
            database.settingsDao.upsertSurveyPortalState(portalState)
            portalState
        }
    }

    suspend fun updateSurveyDb(survey: Survey) {
        return withContext(Dispatchers.IO){
            database.partnerDao.upsertSurvey(survey)
        }
    }

}
