package com.atm.atm.features.banklink.viewmodels

import android.net.Uri
import analytics.EventPublisherRepository
import androidx.lifecycle.MutableLiveData
import app.data.BankAccountRepository
import app.data.BankLinkRepository
import linking.LinkState
import linking.LinkTokenData
import app.graphql.input.ProviderInput
import app.plaid.models.PlaidLinkToken
import app.plaid.models.PlaidUser
import com.atm.atm.shared.data.networking.exceptions.ApolloNonFatal
import networking.toNetworkError
import com.atm.atm.shared.data.repository.UserRepository
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import com.google.gson.Gson
import graphql.adapter.g0

class PlaidLinkBankViewModel(
        private val linkBankRepository: BankLinkRepository,
        private val userRepository: UserRepository,
        private val paymentAccountsRepository: BankAccountRepository,
        eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository) {

    /**
     * Holds the last fetched link token. resumeLink emits nothing while this is null, and
     * handleRedirect fetches a new token in that case.
     */
    var currentAccount: PlaidLinkToken? = null

    /**
     * Already percent-encoded, so it is appended to the built string rather than passed through
     * appendQueryParameter, which would encode its percent signs a second time.
     */
    private val accountSubtypesQuery = "&accountSubtypes=%7B%20%22depository%22%3A%20%5B%22checking%22%2C%20%22savings%22%2C%20%22hsa%22%2C%20%22cd%22%2C%20%22money%20market%22%2C%20%22prepaid%22%2C%20%22cash%20management%22%2C%20%22ebt%22%5D%20%7D"

    private val linkOptions = hashMapOf(
            "product" to "auth",
            "apiVersion" to "v2",
            "selectAccount" to "true",
            "isWebview" to "true",
            "isMobile" to "true",
            "baseUrl" to "https://cdn.plaid.com/link/v2/stable/link.html",
            "clientName" to "ATM.com"
    )

    val linkState = MutableLiveData<LinkState>()
    private val tokenData = MutableLiveData<LinkTokenData>()
    private val errorEvents = MutableLiveData<Exception>()
    val loading = MutableLiveData<Boolean>()
    private val linkUrlEvents = MutableLiveData<String>()

    val linkUrl: MutableLiveData<String>
        get() = linkUrlEvents

    val errors2: MutableLiveData<Exception>
        get() = errorEvents

    /**
     * Every option except baseUrl becomes a query parameter. HashMap iteration order is
     * unspecified, so parameter order can vary. For example, base B with token T gives
     * B?product=auth&...&token=T, followed by the subtypes suffix.
     */
    private fun buildLinkUrl(options: HashMap<String, String>, token: String?, redirectUri: String?): String {
        val urlBuilder = Uri.parse(options["baseUrl"])
                .buildUpon()

        options.keys
                .filter { it != "baseUrl" }
                .forEach {
                    urlBuilder.appendQueryParameter(it, options[it])
                }

        // The token parameter is always present and is empty when there is no token.
        urlBuilder.appendQueryParameter("token", token ?: "")
        // Added only when a redirect is being resumed. A fresh link URL never carries it.
        if (redirectUri != null) urlBuilder.appendQueryParameter("receivedRedirectUri", redirectUri)

        return "${urlBuilder.build()}$accountSubtypesQuery"
    }

    private fun linkBank(publicToken: String, institutionId: String, accountId: String) {
        loading.p(true)
        disposables.b(
                linkBankRepository.linkBankAccount(ProviderInput(
                        accountId = g0.a.a(accountId),
                        institutionId = g0.a.a(institutionId),
                        publicToken = g0.a.a(publicToken)
                ))
                        .D(up.a.a())
                        .L({
                            loading.p(false)
                            linkState.p(LinkState(true, institutionId, false))
                        }, {
                            loading.p(false)
                            when (val networkError = it.toNetworkError()){
                                is ApolloNonFatal -> {
                                    val error = networkError.errors.map { graphQLError -> graphQLError.a() }.toString()
                                    // The over-limit case is recognised only by this message text
                                    // within the joined GraphQL error messages. It resets
                                    // linkState and reports PaymentAccountOverLimitThrowable
                                    // instead of the raw error.
                                    if (error.contains("Payment Account has been linked too many times")){
                                        linkState.p(LinkState(false, accountId = null, isPrimary = null))
                                        errors2.p(PaymentAccountOverLimitThrowable())
                                    }else{
                                        errorEvents.p(it as Exception)
                                    }
                                }
                                else -> {
                                    errorEvents.p(it as Exception)
                                }
                            }
                        })
        )
    }

    /**
     * The bank account lookup must succeed before linking starts. Its result is not used. A
     * failure ends the flow, clears loading and reports the error.
     */
    private fun linkPaymentAccount(publicToken: String, institutionId: String, accountId: String, bankAccountId: String) = disposables.b(
            paymentAccountsRepository.getBankAccount(bankAccountId)
                    .D(up.a.a())
                    .L( {
                        linkBank(publicToken, institutionId, accountId)
                    }, {
                        loading.p(false)
                        errorEvents.p(it as Exception)
                    })
    )

    /**
     * Returns null unless email, legal name and phone number are all present.
     */
    private fun buildLinkTokenJson(tokenData: LinkTokenData): String? {
        return if (tokenData.emailAddress == null || tokenData.legalName == null || tokenData.phoneNumber == null) null
        else Gson().toJson(
                PlaidUser(
                        legalName = tokenData.legalName,
                        phoneNumber = tokenData.phoneNumber,
                        emailAddress = tokenData.emailAddress
                )
        )
    }

    fun fetchLinkToken() {
        loading.p(true)
        disposables.b(
                linkBankRepository.fetchLinkToken()
                        .D(up.a.a())
                        .L({
                                    loading.p(false)
                                    currentAccount = it
                                    linkUrl.p(buildLinkUrl(linkOptions, it.linkToken, null))
                                },
                                {
                                    loading.p(false)
                                    errorEvents.p(it as Exception)
                                })
        )
    }

    fun handleRedirect(receivedRedirectUri: String) {
        loading.p(true)
        // There is no token to resume with yet, so one is fetched first and the redirect URI is
        // attached to the new URL.
        if (currentAccount == null) {
            disposables.b(linkBankRepository.fetchLinkToken()
                    .P(nq.a.c())
                    .D(up.a.a())
                    .L({
                                loading.p(false)
                                currentAccount = it
                                linkUrl.p(buildLinkUrl(linkOptions, it.linkToken, receivedRedirectUri))
                            },
                            {
                                loading.p(false)
                                errorEvents.p(it as Exception)
                            })
            )
        } else currentAccount?.let {
            linkUrlEvents.p(buildLinkUrl(linkOptions, it.linkToken, receivedRedirectUri))
        }
    }

    fun resumeLink(redirectUri: String) {
        currentAccount?.let {
            linkUrlEvents.p(buildLinkUrl(linkOptions, it.linkToken, redirectUri))
        }
    }

    fun fetchUserForLink(token: String?) {
        loading.p(true)
        disposables.b(
                userRepository.fetchUser()
                        .D(up.a.a())
                        .L({
                        }, {
                            loading.p(false)
                            if (token != null) {
                                linkOptions["token"] = token
                                buildLinkTokenJson(LinkTokenData())
                                linkUrl.p(buildLinkUrl(linkOptions, token, null))
                            }
                        })
        )
    }

    fun onLinkSuccess(publicToken: String, institutionId: String, accountId: String, bankAccountId: String?) {
        loading.p(true)

        // With a bankAccountId, the existing account is looked up before linking. Without one,
        // linking starts directly.
        if (bankAccountId != null) linkPaymentAccount(publicToken, institutionId, accountId, bankAccountId)
        else linkBank(publicToken, institutionId, accountId)
    }

    fun refreshPaymentAccount(accountId: String?, isPrimary: Boolean, institutionId: String) {
        // A null accountId emits nothing and leaves linkState and loading untouched.
        accountId ?: return

        disposables.b(
                paymentAccountsRepository.checkPaymentAccountStatus(accountId, isPrimary)
                        .i(nq.a.c())
                        .d(up.a.a())
                        .f(
                                { linkState.p(LinkState(true, institutionId, isPrimary)) },
                                { linkState.p(LinkState(true, institutionId, isPrimary)) }
                        )
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.f()
    }

    companion object
}
