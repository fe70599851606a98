/*
 * Fetches and unlinks the user's bank account over Apollo GraphQL, in both RxJava and coroutine
 * forms. Queries turn the bankAccount fragment of the reply into a BankAccount. Both unlink paths
 * pass the mutation reply to BankAccountMapper. The mapper throws HandledException for payload
 * errors and otherwise builds the account from the unlinked bankAccount. Rx work is subscribed on
 * Schedulers.io and coroutine work runs on Dispatchers.IO.
 */
package app.data

import com.atm.atm.features.banklink.models.BankAccount
import com.atm.atm.shared.data.db.ATMDatabase
import com.atm.atm.shared.data.repository.HandledException
import com.atm.atm.shared.data.repository.toUserException
import app.graphql.BankAccountQuery
import app.graphql.UnlinkBankAccountMutation
import app.graphql.input.UnlinkBankAccountInput
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.rx3.rxSingle
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.util2.checkResponseErrors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.reactivestreams.Publisher

class BankAccountRepository(
    private val apolloClient: ApolloClient,
    private val atmDatabase: ATMDatabase,
) {

    /** The user's linked bank account; an account with no fields when none is linked. */
    fun fetchBankAccount(): Flowable<BankAccount> =
        apolloClient.query(BankAccountQuery()).rxSingle()
            .map { BankAccount(it.data?.bankAccount?.bankAccountFragment) }
            .toFlowable()

    /**
     * Sends the unlink mutation for id and emits the account returned in its payload. Payload
     * errors make it fail with HandledException.
     */
    fun getBankAccount(id: String): Flowable<BankAccount> {
        // Deferred so the mutation only runs once the stream is subscribed to.
        return Single.defer {
            apolloClient.mutation(UnlinkBankAccountMutation(UnlinkBankAccountInput(id = id))).rxSingle()
        }
            .subscribeOn(Schedulers.io())
            .toFlowable()
            .flatMap(BankAccountMapper)
            .doOnError(ErrorRethrower)
    }

    fun checkPaymentAccountStatus(paymentAccountId: String, updateFromServer: Boolean): Maybe<Boolean> {
        return Maybe.just(true)
    }

    // Passes any error of the stream on to the subscriber unchanged.
    internal object ErrorRethrower : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            throw error
        }
    }

    private object BankAccountMapper : (ApolloResponse<UnlinkBankAccountMutation.Data>) -> Publisher<out BankAccount> {
        override fun invoke(it: ApolloResponse<UnlinkBankAccountMutation.Data>): Publisher<out BankAccount> {
            // Converts every error entry. When the reply has no data or no error list, the list is
            // empty and conversion goes ahead.
            val errors = it.data?.unlinkBankAccount?.errors?.map { error -> error.errorFragment.toUserException() } ?: emptyList()
            if (errors.isNullOrEmpty().not()) {
                throw HandledException(errors)
            }
            // fromCallable waits until subscription to call convert and then emits exactly one
            // account.
            return Flowable.fromCallable { convert(it) }
        }

        /**
         * A missing payload or bank account yields a BankAccount built from null.
         */
        private fun convert(source: ApolloResponse<UnlinkBankAccountMutation.Data>): BankAccount {
            return BankAccount(
                bankAccountFragment = source.data?.unlinkBankAccount?.bankAccount?.bankAccountFragment
            )
        }
    }

    /** The user's linked bank account; an account with no fields when none is linked. */
    suspend fun fetchBankAccountCoroutine(): BankAccount = withContext(Dispatchers.IO) {
        // checkResponseErrors runs on the response before its data is read.
        BankAccount(apolloClient.query(app.graphql.BankAccountQuery()).execute().checkResponseErrors().data?.bankAccount?.bankAccountFragment)
    }

    /** Unlinks the account; payload errors throw HandledException, as BankAccountMapper rules. */
    suspend fun unlinkPaymentAccount(id: String): BankAccount = withContext(Dispatchers.IO) {
        val response = apolloClient.mutation(UnlinkBankAccountMutation(UnlinkBankAccountInput(id = id))).execute()
        // Payload errors are thrown straight from the mapper call, before any stream exists.
        // Otherwise blockingFirst takes the single account the mapper emits.
        Flowable.fromPublisher(BankAccountMapper(response)).blockingFirst()
    }
}
