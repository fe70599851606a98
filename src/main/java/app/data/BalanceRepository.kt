package app.data

import app.graphql.BalanceQuery
import app.home.Balance
import app.util2.checkResponseErrors
import com.atm.atm.application.ATMApplication
import kotlinx.coroutines.withContext
import app.rx.d

class BalanceRepository(
    private val api: f8.b_2,
    private val app: ATMApplication
) {

    fun fetchBalance() : sp.o<Balance> {
        val query = BalanceQuery()
        return api.K(query).d()
            .o(nq.a_2.c())
            .k { Balance(it.c?.balance?.details) }
            .g { throw it }
    }

    /**
     * The response goes through checkResponseErrors before the balance is read; a null anywhere in
     * the chain gives a Balance of null details.
     */
    suspend fun fetchBalanceCoroutine() = withContext(mr.c1_2.b()) {
        val query = BalanceQuery()
        val response = api.K(query).c()
        Balance(checkResponseErrors(response).c?.balance?.details)
    }
}
