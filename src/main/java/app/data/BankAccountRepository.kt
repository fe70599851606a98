package app.data

import com.atm.atm.features.banklink.models.BankAccount
import com.atm.atm.shared.data.db.ATMDatabase
import com.atm.atm.shared.data.repository.HandledException
import com.atm.atm.shared.data.repository.toUserException
import app.graphql.UnlinkBankAccountMutation
import app.graphql.input.UnlinkBankAccountInput

class BankAccountRepository(
    private val apolloClient: f8.b_2,
    private val atmDatabase: ATMDatabase,
) {

    fun getBankAccount(id: String): sp.c_2<BankAccount> {
        // Deferred so the mutation only runs once the stream is subscribed to.
        return sp.o.c {
            z8.a_2.d(apolloClient.D(UnlinkBankAccountMutation(UnlinkBankAccountInput(bankAccountId = id))), null, 1, null)
        }
            .o(nq.a_2.c())
            .r()
            .R(BankAccountMapper)
            .s(ErrorRethrower)
    }

    fun checkPaymentAccountStatus(paymentAccountId: String, updateFromServer: Boolean): sp.k_2<Boolean> {
        return sp.k_2.c(true)
    }

    // Passes any error of the stream on to the subscriber unchanged.
    internal object ErrorRethrower : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            throw error
        }
    }

    /**
     * Any error entry in the payload fails the result with a HandledException that holds every
     * error, even if an account is also returned.
     */
    private object BankAccountMapper : (h8.f_2<UnlinkBankAccountMutation.Data>) -> et.a_2<out BankAccount> {
        override fun invoke(it: h8.f_2<UnlinkBankAccountMutation.Data>): et.a_2<out BankAccount> {
            // A missing payload or error list counts as no errors.
            val errors = it.c?.unlinkBankAccount?.errors?.map { error -> error.errorFragment.toUserException() } ?: emptyList()
            if (errors.isNullOrEmpty().not()) {
                throw HandledException(errors)
            }
            return sp.c_2.z { convert(it) }
        }

        /**
         * A missing payload or account yields a BankAccount with a null fragment rather than an
         * error.
         */
        private fun convert(source: h8.f_2<UnlinkBankAccountMutation.Data>): BankAccount {
            return BankAccount(
                bankAccountFragment = source.c?.unlinkBankAccount?.bankAccount?.bankAccountFragment
            )
        }
    }
}
