/*
 * Repository for the rewards portal tutorial. Progress is read and written through the offers
 * database's linkDao, and the highlighted tags come from the offers API's app settings query. Each
 * method switches to Dispatchers.IO itself, so callers need not.
 */
package app.offers.tutorial2

import app.common.util.throwOnGraphQlErrors
import app.offers.tutorial.TutorialTargetTags
import app.tutorial.tooltip.TutorialProgress
import com.apollographql.apollo3.ApolloClient
import com.atm.sdk.shared.data.db.ATMOffersDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import offers.TutorialAppSettingsQuery

/**
 * The rewards portal tutorial: its progress is kept in the offers database, the tag and category
 * it highlights come from the offers API's app settings.
 */
class TutorialRepository(
    private val apolloClient: ApolloClient,
    private val atmOffersDatabase: ATMOffersDatabase,
) {
    suspend fun getTutorialProgress(): TutorialProgress = withContext(Dispatchers.IO) {
        // With no stored row, a default progress is returned instead of null.
        atmOffersDatabase.linkDao.getProgress() ?: TutorialProgress.createDefault()
    }

    suspend fun getTutorialAppSettings(): TutorialTargetTags? = withContext(Dispatchers.IO) {
        // Throws on GraphQL errors; returns null when the response has no data or no appSettings.
        apolloClient
            .query(TutorialAppSettingsQuery())
            .execute()
            .throwOnGraphQlErrors()
            .data
            ?.appSettings
            ?.let(::TutorialTargetTags)
    }

    suspend fun completeTutorial() = withContext(Dispatchers.IO) {
        // Marks the stored progress, or the default when none is stored, as completed and writes
        // it back.
        atmOffersDatabase.linkDao.upsertTutorialProgress(getTutorialProgress().markCompleted())
    }

    suspend fun resetTutorial() = withContext(Dispatchers.IO) {
        atmOffersDatabase.linkDao.upsertTutorialProgress(TutorialProgress.createDefault())
    }

    suspend fun setTutorialStepComplete(stepId: String) = withContext(Dispatchers.IO) {
        atmOffersDatabase.linkDao.upsertTutorialProgress(TutorialProgress(stepId))
    }
}
