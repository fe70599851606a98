/*
 * Runs two Apollo GraphQL mutations as RxJava Flowables subscribed on the IO scheduler: one
 * creates a Plaid link token, the other links a bank account for a given provider. Each response
 * is flat-mapped through a mapper object. The mapper turns payload errors into a HandledException
 * that ends the stream, and otherwise builds the domain model. The error handlers rethrow whatever
 * reaches doOnError.
 */
package app.data

import app.graphql.CreateLinkTokenMutation
import app.graphql.LinkBankAccountMutation
import app.graphql.input.LinkBankAccountInput
import app.graphql.input.ProviderInput
import app.plaid.models.PlaidLinkToken
import com.atm.atm.features.banklink.models.BankAccount
import com.atm.atm.shared.data.repository.HandledException
import com.atm.atm.shared.data.repository.toUserException
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.rx3.rxFlowable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.reactivestreams.Publisher

class BankLinkRepository(
    private val apolloClient: ApolloClient,
    private val paymentAccountsRepository: BankAccountRepository
) {

    /**
     * The mutation starts only on subscription, and mapper exceptions reach subscribers as
     * onError.
     */
    fun fetchLinkToken(): Flowable<PlaidLinkToken> {
        val mutationToken = CreateLinkTokenMutation()
        return apolloClient
            .mutation(mutationToken)
            .rxFlowable()
            .subscribeOn(Schedulers.io())
            .flatMap(LinkTokenMapper)
            .doOnError(LinkTokenErrorHandler)
    }

    fun linkBankAccount(provider: ProviderInput): Flowable<BankAccount> =
        apolloClient
            .mutation(
                LinkBankAccountMutation(
                    LinkBankAccountInput(provider = provider)
                )
            )
            .rxFlowable()
            .subscribeOn(Schedulers.io())
            .flatMap(BankAccountMapper)
            .doOnError(BankAccountErrorHandler)

    /**
     * Payload errors are checked first. Null entries are skipped, the others become user
     * exceptions, and all of them are thrown together in one HandledException.
     */
    private object LinkTokenMapper : (ApolloResponse<CreateLinkTokenMutation.Data>) -> Publisher<out PlaidLinkToken> {
        override fun invoke(apolloResponse: ApolloResponse<CreateLinkTokenMutation.Data>): Publisher<out PlaidLinkToken> {
            apolloResponse.data?.createLinkToken?.createLinkTokenPayloadFragment?.errors?.mapNotNull { it?.errorFragment?.toUserException() }
                .orEmpty().also { if (it.isNotEmpty()) throw HandledException(it) }

            val plaidToken = apolloResponse.data
                ?.createLinkToken?.createLinkTokenPayloadFragment?.linkToken?.plaidLinkTokenFragment

            // This covers both a missing fragment and an empty string. For example, a linkToken of
            // "" throws instead of emitting.
            return if (plaidToken?.linkToken.isNullOrEmpty()) {
                throw HandledException(listOf(Exception("Plaid Token is empty or null")))
            } else {
                // The token is built lazily when the returned Flowable is subscribed.
                Flowable.fromCallable {
                    PlaidLinkToken(plaidToken)
                }
            }
        }
    }

    /**
     * Invoked from doOnError; it rethrows the same Throwable rather than recovering.
     */
    private object LinkTokenErrorHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            throw error
        }
    }

    /**
     * Error entries here are not null-checked, unlike the token path. No emptiness check is made
     * on the account, so the fragment is passed on even when null.
     */
    private object BankAccountMapper : (ApolloResponse<LinkBankAccountMutation.Data>) -> Publisher<out BankAccount> {
        override fun invoke(apolloResponse: ApolloResponse<LinkBankAccountMutation.Data>): Publisher<out BankAccount> {

            apolloResponse.data?.linkBankAccount?.errors?.map { it.errorFragment.toUserException() }
                .orEmpty().also { if (it.isNotEmpty()) throw HandledException(it) }

            val bankAccount = apolloResponse.data?.linkBankAccount?.bankAccount?.bankAccountFragment

            return Flowable.fromCallable {
                BankAccount(
                    bankAccountFragment = bankAccount
                )
            }
        }
    }

    /**
     * Same pass-through as the token handler: the received error is rethrown unchanged.
     */
    private object BankAccountErrorHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            throw error
        }
    }
}
