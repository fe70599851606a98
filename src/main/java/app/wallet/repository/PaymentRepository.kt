package app.wallet.repository

import app.graphql.WithdrawalMutation
import app.graphql.input.Amount
import app.graphql.input.CreateWithdrawalInput
import app.wallet.transactions.Transaction
import com.atm.atm.application.ATMApplication
import com.atm.atm.shared.data.repository.HandledException
import com.atm.atm.shared.data.repository.toUserException
import app.coroutine.b_2
import sp.c_2
import app.rx.d

class PaymentRepository (private val api: b_2, private val app: ATMApplication) {

    fun submitAmount(amount: Double): c_2<Transaction> {
        val input = WithdrawalMutation(
            CreateWithdrawalInput(
                request = Amount(amount.toString())
            )
        )
        return api.D(input).d()
            .o(nq.a_2.c())
            .r()
            .R { response ->
                // Errors returned in the payload fail the stream
                val errors = response.c?.createWithdrawal?.errors?.map { it.errorFragment.toUserException() } ?: emptyList()
                // Every payload error is mapped to a user exception and thrown together as one
                // HandledException.
                if (errors.isNotEmpty()) {
                    throw HandledException(errors)
                }
                c_2.z { Transaction(response.c?.createWithdrawal?.transaction) }
            }
            .s { throw it }
    }

}
