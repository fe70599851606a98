package strengthdata

import android.content.Context
import app.calrotra.CalroTraTask
import app.graphql.AccountTasksListCompletedDateQuery
import app.graphql.AccountTasksQuery
import app.util2.checkResponseErrors
import com.apollographql.apollo3.ApolloClient
import com.atm.atm.shared.util.getBooleanPreference
import com.atm.atm.shared.util.getStringPreference
import com.atm.atm.shared.util.saveBooleanPreference
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The account strength tasks of the signed-in user and their list's completion come from the API;
 * whether the account strength screen was shown and the card's dismissal are kept in preferences.
 */
class CalroTraRepository(private val context: Context, private val apolloClient: ApolloClient) {

    /** The tasks of every task list, in the server's order; null lists and tasks are skipped. */
    suspend fun fetchCalroTraTasks(): List<CalroTraTask> = withContext(Dispatchers.IO) {
        apolloClient.query(AccountTasksQuery()).execute().checkResponseErrors().data
            ?.user?.accountTaskLists?.nodes.orEmpty().filterNotNull()
            .flatMap { it.accountTaskListFragment.accountTasks.orEmpty().filterNotNull() }
            .map { CalroTraTask(it.accountTaskFragment) }
    }

    /** When the task list was completed; null while it is not. */
    suspend fun fetchCalroTraCompletion(): Date? = withContext(Dispatchers.IO) {
        apolloClient.query(AccountTasksListCompletedDateQuery()).execute().checkResponseErrors().data
            ?.user?.accountTaskLists?.nodes?.firstOrNull()?.completedAt
    }

    /** The tasks for the account strength screen, which from then on counts as shown. */
    suspend fun fetchTasks(): List<CalroTraTask> =
        fetchCalroTraTasks().also { saveBooleanPreference(context, CALRO_TRA_SHOWN, true) }

    fun isCalroTraShown(): Boolean = getBooleanPreference(context, CALRO_TRA_SHOWN, false)

    /** What is stored for the dismissed account strength card; null while it was not dismissed. */
    fun getCalroTraCardDismissal(): String? = getStringPreference(context, CALRO_TRA_CARD_DISMISSAL)

    companion object {
        private const val CALRO_TRA_SHOWN = "calro_tra_shown"
        private const val CALRO_TRA_CARD_DISMISSAL = "calro_tra_card_dismissal"
    }
}
