/*
 * Sends a withdrawal mutation through Apollo and maps the result into a Single of Transaction,
 * failing with HandledException when the payload lists errors.
 */
package app.wallet.repository

import app.graphql.WithdrawalMutation
import app.graphql.input.Amount
import app.graphql.input.CreateWithdrawalInput
import app.wallet.transactions.Transaction
import com.atm.atm.application.ATMApplication
import com.atm.atm.shared.data.repository.HandledException
import com.atm.atm.shared.data.repository.toUserException
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.rx3.rxSingle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class PaymentRepository (private val api: ApolloClient, private val app: ATMApplication) {

    fun submitAmount(amount: Double): Single<Transaction> {
        // The amount goes out as the Double's string form, so 12.0 is sent as "12.0".
        val input = WithdrawalMutation(
            CreateWithdrawalInput(
                request = Amount(amount.toString())
            )
        )
        // subscribeOn puts the network call on the io scheduler.
        return api.mutation(input).rxSingle()
            .subscribeOn(Schedulers.io())
            .flatMap { response ->
                // Errors returned in the payload fail the stream
                val errors = response.data?.createWithdrawal?.errors?.map { it.errorFragment.toUserException() } ?: emptyList()
                if (errors.isNotEmpty()) {
                    throw HandledException(errors)
                }
                // Reached only with no payload errors; the transaction may still be null and is
                // handed to Transaction as is, inside fromCallable, so a constructor exception
                // fails the Single.
                Single.fromCallable { Transaction(response.data?.createWithdrawal?.transaction) }
            }
    }

}
