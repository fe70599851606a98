package app.data

import app.graphql.CreateLinkTokenMutation
import app.graphql.LinkBankAccountMutation
import app.graphql.input.LinkBankAccountInput
import app.graphql.input.ProviderInput
import app.plaid.models.PlaidLinkToken
import com.atm.atm.features.banklink.models.BankAccount
import com.atm.atm.shared.data.repository.HandledException
import com.atm.atm.shared.data.repository.toUserException
import app.rx.b

class BankLinkRepository(
    private val apolloClient: f8.b_2,
    private val paymentAccountsRepository: BankAccountRepository
) {

    fun fetchLinkToken(): sp.c_2<PlaidLinkToken> {
        val mutationToken = CreateLinkTokenMutation()
        return apolloClient
            .D(mutationToken)
            .b()
            .P(nq.a_2.c())
            .R(LinkTokenMapper)
            .s(LinkTokenErrorHandler)
    }

    fun linkBankAccount(provider: ProviderInput): sp.c_2<BankAccount> =
        apolloClient
            .D(
                LinkBankAccountMutation(
                    LinkBankAccountInput(provider = provider)
                )
            )
            .b()
            .P(nq.a_2.c())
            .R(BankAccountMapper)
            .s(BankAccountErrorHandler)

    private object LinkTokenMapper : (h8.f_2<CreateLinkTokenMutation.Data>) -> et.a_2<out PlaidLinkToken> {
        override fun invoke(apolloResponse: h8.f_2<CreateLinkTokenMutation.Data>): et.a_2<out PlaidLinkToken> {
            // Payload errors become user exceptions and are thrown together as one
            // HandledException before the token is read. A missing or empty error list lets
            // mapping continue.
            apolloResponse.c?.createLinkToken?.createLinkTokenPayloadFragment?.errors?.map { it.errorFragment.toUserException() }
                .orEmpty().also { if (it.isNotEmpty()) throw HandledException(it) }

            val plaidToken = apolloResponse.c
                ?.createLinkToken?.createLinkTokenPayloadFragment?.linkToken?.plaidLinkTokenFragment

            // A missing token fragment and a blank token string are both rejected, so
            // PlaidLinkToken is only built with a non-empty linkToken.
            return if (plaidToken?.linkToken.isNullOrEmpty()) {
                throw HandledException(listOf(Exception("Plaid Token is empty or null")))
            } else {
                sp.c_2.z {
                    PlaidLinkToken(plaidToken)
                }
            }
        }
    }

    /**
     * Rethrows the error unchanged. This handler does not swallow or map it.
     */
    private object LinkTokenErrorHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            throw error
        }
    }

    private object BankAccountMapper : (h8.f_2<LinkBankAccountMutation.Data>) -> et.a_2<out BankAccount> {
        override fun invoke(apolloResponse: h8.f_2<LinkBankAccountMutation.Data>): et.a_2<out BankAccount> {

            // This applies the same payload-error rule as the token mapping. All errors are thrown
            // at once before the account fragment is read.
            apolloResponse.c?.linkBankAccount?.errors?.map { it.errorFragment.toUserException() }
                .orEmpty().also { if (it.isNotEmpty()) throw HandledException(it) }

            val bankAccount = apolloResponse.c?.linkBankAccount?.bankAccount?.bankAccountFragment

            return sp.c_2.z {
                BankAccount(
                    fragment = bankAccount
                )
            }
        }
    }

    private object BankAccountErrorHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            throw error
        }
    }
}
