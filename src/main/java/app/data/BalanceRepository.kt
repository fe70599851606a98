/*
 * Fetches the account balance over GraphQL in two ways: as an RxJava Single or as a suspend call
 * run on Dispatchers.IO. Both wrap the response's balance fragment, which may be null, in a
 * Balance. Only the coroutine path passes the response through checkResponseErrors before reading
 * data.
 */
package app.data

import app.graphql.BalanceQuery
import app.home.Balance
import app.util2.checkResponseErrors
import com.atm.atm.application.ATMApplication
import kotlinx.coroutines.withContext
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.rx3.rxSingle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers

class BalanceRepository(
    private val api: ApolloClient,
    private val app: ATMApplication
) {

    fun fetchBalance() : Single<Balance> {
        val query = BalanceQuery()
        // The query runs only when the Single is subscribed, and subscribeOn moves that work onto
        // the IO scheduler.
        return api.query(query).rxSingle()
            .subscribeOn(Schedulers.io())
            .map { Balance(it.data?.balance?.balanceFragment) }
    }

    suspend fun fetchBalanceCoroutine() = withContext(Dispatchers.IO) {
        val query = BalanceQuery()
        val response = api.query(query).execute()
        Balance(response.checkResponseErrors().data?.balance?.balanceFragment)
    }
}
