/*
 * Runs a bank-linking flow in a hosted web page. It gets a link token, or uses a stored
 * re-authentication token, builds the page URL from fixed options and publishes it through linkUrl
 * for the view to load. When the page reports success, onLinkSuccess may first fetch a bank
 * account, then sends the public token, institution id and account id to the link repository and
 * publishes the outcome in linkState. Loading flags go to loading and errors go to errorEvents.
 * Every subscription is added to the shared disposables, which onCleared disposes.
 */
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
import networking.errors.toNetworkError
import com.atm.atm.shared.data.repository.UserRepository
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import com.google.gson.Gson
import com.apollographql.apollo3.api.Optional
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class PlaidLinkBankViewModel(
        private val linkBankRepository: BankLinkRepository,
        private val userRepository: UserRepository,
        private val paymentAccountsRepository: BankAccountRepository,
        eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository) {

    /**
     * Holds the last token fetched by fetchLinkToken or handleRedirect. While it is null,
     * handleRedirect fetches a new token and resumeLink does nothing.
     */
    var currentAccount: PlaidLinkToken? = null

    /**
     * Appended as raw text after the built URL instead of through appendQueryParameter, so its
     * percent-escapes stay as written and are not encoded a second time.
     */
    private val accountSubtypesQuery = "&accountSubtypes=%7B%20%22depository%22%3A%20%5B%22checking%22%2C%20%22savings%22%2C%20%22hsa%22%2C%20%22cd%22%2C%20%22money%20market%22%2C%20%22prepaid%22%2C%20%22cash%20management%22%2C%20%22ebt%22%5D%20%7D"

    /**
     * Every entry except baseUrl becomes a query parameter, and baseUrl is the address they are
     * added to. Because this is a HashMap, the parameter order follows its iteration order, which
     * is not fixed.
     */
    private val linkOptions = hashMapOf(
            "product" to "auth",
            "apiVersion" to "v2",
            "selectAccount" to "true",
            "isWebview" to "true",
            "isMobile" to "true",
            "baseUrl" to "https://cdn.plaid.com/link/v2/stable/link.html",
            "clientName" to "ATM.com"
    )

    /**
     * Set to a success state after a link or a status refresh. It gets a failure state only when
     * linking hits the over-limit error.
     */
    val linkState = MutableLiveData<LinkState>()
    private val tokenData = MutableLiveData<LinkTokenData>()
    private val errorEvents = MutableLiveData<Exception>()
    val loading = MutableLiveData<Boolean>()
    private val linkUrlEvents = MutableLiveData<String>()

    val linkUrl: MutableLiveData<String>
        get() = linkUrlEvents

    /**
     * Returns the same object as errorEvents, so a value written through either one reaches the
     * same observers.
     */
    val errors2: MutableLiveData<Exception>
        get() = errorEvents

    /**
     * Builds the link URL. For example, token "t" with redirect "r" gives baseUrl, then one
     * parameter per option, then token=t&receivedRedirectUri=r, then the account-subtypes text.
     */
    private fun buildLinkUrl(options: HashMap<String, String>, token: String?, redirectUri: String?): String {
        val urlBuilder = Uri.parse(options["baseUrl"])
                .buildUpon()

        options.keys
                .filter { it != "baseUrl" }
                .forEach {
                    urlBuilder.appendQueryParameter(it, options[it])
                }

        // A null token still produces an empty token parameter, so the parameter is always
        // present.
        urlBuilder.appendQueryParameter("token", token ?: "")
        // Added only when the page is reopened after an external redirect.
        if (redirectUri != null) urlBuilder.appendQueryParameter("receivedRedirectUri", redirectUri)

        return "${urlBuilder.build()}$accountSubtypesQuery"
    }

    /**
     * Sends the link result to the backend. Success publishes LinkState(true, institutionId,
     * false). Failure either flags the over-limit case or forwards the raw error.
     */
    private fun linkBank(publicToken: String, institutionId: String, accountId: String) {
        loading.value = true
        disposables.add(
                linkBankRepository.linkBankAccount(ProviderInput(
                        accountId = Optional.presentIfNotNull(accountId),
                        institutionId = Optional.presentIfNotNull(institutionId),
                        publicToken = Optional.presentIfNotNull(publicToken)
                ))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            loading.value = false
                            linkState.value = LinkState(true, institutionId, false)
                        }, {
                            loading.value = false
                            when (val networkError = it.toNetworkError()){
                                is ApolloNonFatal -> {
                                    // Turning the list of messages into a string gives bracketed,
                                    // comma-joined text, so the contains check below matches if
                                    // any one GraphQL message holds the phrase.
                                    val error = networkError.getErrors().map { graphQLError -> graphQLError.message }.toString()
                                    if (error.contains("Payment Account has been linked too many times")){
                                        // Over-limit is the only case that publishes a failed link
                                        // state, and it also sends a dedicated exception through
                                        // the shared error LiveData.
                                        linkState.value = LinkState(false, null, null)
                                        errors2.value = PaymentAccountOverLimitThrowable()
                                    }else{
                                        errorEvents.value = it as Exception
                                    }
                                }
                                else -> {
                                    errorEvents.value = it as Exception
                                }
                            }
                        })
        )
    }

    /**
     * The fetched bank account's value is ignored. Only success matters: on success linking
     * continues, and on failure linking stops before linkBank and the error is published.
     */
    private fun linkPaymentAccount(publicToken: String, institutionId: String, accountId: String, bankAccountId: String) = disposables.add(
            paymentAccountsRepository.getBankAccount(bankAccountId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe( {
                        linkBank(publicToken, institutionId, accountId)
                    }, {
                        loading.value = false
                        errorEvents.value = it as Exception
                    })
    )

    /**
     * Returns null if the email, legal name or phone number is missing. Otherwise it serialises
     * the three fields as PlaidUser JSON.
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

    /**
     * A re-authentication link token, when the link is to be renewed rather than made.
     */
    private var reauthToken: String? = null

    fun setReauthToken(token: String?) {
        reauthToken = token
    }

    /**
     * Call setReauthToken first for a renewal. Once a re-auth token is set, no network request
     * happens and currentAccount stays unchanged.
     */
    fun fetchLinkToken() {
        // A renewal opens Plaid with the re-authentication token instead of a new one.
        reauthToken?.let {
            linkUrl.value = buildLinkUrl(linkOptions, it, null)
            return
        }
        loading.value = true
        // On success the token is kept in currentAccount, so a later redirect can reuse it without
        // fetching again.
        disposables.add(
                linkBankRepository.fetchLinkToken()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                                    loading.value = false
                                    currentAccount = it
                                    linkUrl.value = buildLinkUrl(linkOptions, it.linkToken, null)
                                },
                                {
                                    loading.value = false
                                    errorEvents.value = it as Exception
                                })
        )
    }

    /**
     * After a redirect, the page is rebuilt with the same token plus the received redirect URI. If
     * no token was kept, for example because the ViewModel was recreated, a new one is fetched on
     * the IO scheduler first.
     */
    fun handleRedirect(receivedRedirectUri: String) {
        loading.value = true
        if (currentAccount == null) {
            disposables.add(linkBankRepository.fetchLinkToken()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                                loading.value = false
                                currentAccount = it
                                linkUrl.value = buildLinkUrl(linkOptions, it.linkToken, receivedRedirectUri)
                            },
                            {
                                loading.value = false
                                errorEvents.value = it as Exception
                            })
            )
        } else currentAccount?.let {
            loading.value = false
            linkUrlEvents.value = buildLinkUrl(linkOptions, it.linkToken, receivedRedirectUri)
        }
    }

    /**
     * Does nothing if no token has been fetched yet. Unlike handleRedirect, it never fetches one.
     */
    fun resumeLink(redirectUri: String) {
        currentAccount?.let {
            linkUrlEvents.value = buildLinkUrl(linkOptions, it.linkToken, redirectUri)
        }
    }

    /**
     * Either outcome of the user lookup leads to the same URL built from the given token. A null
     * token only clears the loading flag and publishes no URL.
     */
    fun fetchUserForLink(token: String?) {
        loading.value = true
        disposables.add(
                userRepository.userOnce()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            loading.value = false
                            if (token != null) {
                                linkUrl.value = buildLinkUrl(linkOptions, token, null)
                            }
                        }, {
                            loading.value = false
                            if (token != null) {
                                buildLinkTokenJson(LinkTokenData())
                                linkUrl.value = buildLinkUrl(linkOptions, token, null)
                            }
                        })
        )
    }

    /**
     * Sets loading before the optional account lookup, so the flag covers both steps when
     * bankAccountId is present.
     */
    fun onLinkSuccess(publicToken: String, institutionId: String, accountId: String, bankAccountId: String?) {
        loading.value = true

        // A non-null bankAccountId means the account is checked before linking. A null one links
        // directly.
        if (bankAccountId != null) linkPaymentAccount(publicToken, institutionId, accountId, bankAccountId)
        else linkBank(publicToken, institutionId, accountId)
    }

    /**
     * Returns with no effect when accountId is null. Success and failure of the status check both
     * publish the same successful state, so the caller always moves on.
     */
    fun refreshPaymentAccount(accountId: String?, isPrimary: Boolean, institutionId: String) {
        accountId ?: return

        disposables.add(
                paymentAccountsRepository.checkPaymentAccountStatus(accountId, isPrimary)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { linkState.value = LinkState(true, institutionId, isPrimary) },
                                { linkState.value = LinkState(true, institutionId, isPrimary) }
                        )
        )
    }

    /**
     * Disposing here stops pending callbacks from writing to the LiveData fields after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    companion object
}
