package com.atm.atm.features.banklink.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import app.banklink.webview.PlaidLinkWebActivity
import com.atm.atm.features.banklink.viewmodels.PaymentAccountOverLimitThrowable
import com.atm.atm.features.banklink.viewmodels.PlaidLinkBankViewModel
import com.atm.atm.features.settings.activities.JiraServiceDeskActivity
import com.atm.atm.prod.R
import com.atm.atm.shared.data.repository.HandledException
import com.atm.atm.shared.data.repository.UserError
import com.atm.atm.shared.ui.base.BaseActivity
import app.ui.util.styleSwipeRefreshLayout
import com.atm.atm.shared.util.toSpanned
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.ui.binding.PlaidLinkBinding
import javax.inject.Inject

class PlaidLinkActivity : BaseActivity() {
    /**
     * Built lazily so it is only created on first use, after injection has set viewModelFactory in
     * the base class.
     */
    private val viewModel: PlaidLinkBankViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PlaidLinkBankViewModel::class.java]
    }

    /**
     * LazyThreadSafetyMode.NONE skips locking, so this must only be touched from the main thread,
     * as all lifecycle and WebView callbacks here are.
     */
    private val binding: PlaidLinkBinding by lazy(LazyThreadSafetyMode.NONE) {
        PlaidLinkBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    // Keys left out of the logged Plaid event
    private val ignoredKeys = listOf(
        "public_token",
        "account_id",
        "account_mask",
        "account_name",
        "account_type",
        "account_subtype",
        "accounts"
    )

    /**
     * Read once from the launching intent and cached. Later calls keep the first value even after
     * onNewIntent, because getIntent is not replaced there.
     */
    private val reauthToken: String? by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.getString(INTENT_EXTRA_REAUTH_TOKEN, null)
    }

    /**
     * Exposes the same view model instance to BaseActivity, and every call in this class goes
     * through this property.
     */
    override val eventPublisherViewModel: PlaidLinkBankViewModel
        get() = viewModel

    /**
     * JavaScript and DOM storage are needed for the link page to run. LOAD_NO_CACHE makes each
     * load fetch the page afresh.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val settings = binding.plaidLinkWebView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        // Both overloads route into handleUrlOverride. The older one passes only the string URL,
        // the newer one only the request, and that difference decides the http/https branch there.
        binding.plaidLinkWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                return handleUrlOverride(view, null, url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return handleUrlOverride(view, request, null)
            }
        }
    }

    /**
     * Returns true when the URL was consumed here and false when the WebView should load it
     * itself. The scheme picks the branch: plaidlink messages, web pages, or anything else.
     */
    private fun handleUrlOverride(
        view: WebView?,
        request: WebResourceRequest?,
        urlString: String?,
    ): Boolean {
        // Neither overload supplied a URL, so there is nothing to parse and the WebView proceeds
        // normally.
        if (request == null && urlString == null) return false
        val uri: Uri = Uri.parse(urlString ?: request?.url.toString())
        when {
            uri.scheme == "plaidlink" -> {
                val action = uri.host
                val params: HashMap<String, String> = parseQueryParams(uri)
                val unlinkExistingId: String? = intent?.extras?.getString(INTENT_EXTRA_UNLINK_EXISTING_ID, null)
                // The full params go to the view model below. Only the logged copy has the token
                // and account keys removed.
                helper.logEvent("plaid_event", filterIgnoredKeys(params))
                when (action) {
                    "exit" -> onExitRequested()
                    "event" -> {
                        // Keys that were missing or empty were dropped by parseQueryParams, so
                        // they fall back to "" and match no case. Unlisted events and error codes
                        // do nothing beyond the log.
                        when (params["event_name"] ?: "") {
                            "ERROR" -> {
                                when (params["error_code"] ?: "") {
                                    "INSUFFICIENT_CREDENTIALS",
                                    "INTERNAL_SERVER_ERROR" -> {
                                        showErrorDialog()
                                    }
                                }
                            }
                        }
                    }
                    "connected" -> if (getReauthTokenExtra() == null) {
                        // A missing key is sent as "", for example institution_id when the page
                        // omits it. unlinkExistingId stays null unless start was given one.
                        eventPublisherViewModel.onLinkSuccess(
                            params["public_token"] ?: "",
                            params["institution_id"] ?: "",
                            params["account_id"] ?: "",
                            unlinkExistingId
                        )
                    } else {
                        eventPublisherViewModel.refreshPaymentAccount(getPaymentAccountIdExtra(), false, params["institution_id"] ?: "")
                    }
                }
                // Every plaidlink URL is consumed, whatever its action, so the WebView never tries
                // to load the custom scheme.
                return true
            }
            // A web page that the link opens (a bank's OAuth page) opens in the nested web view,
            // which hands the OAuth redirect back for request 1027 (onActivityResult resumes the
            // link with it). When the older overload calls in (request is null), false is
            // returned and the WebView loads the page itself.
            uri.scheme == "https" || uri.scheme == "http" -> {
                if (request == null) return false
                startActivityForResult(Intent(this, PlaidLinkWebActivity::class.java).putExtra("intent_extra_url", uri.toString()), 1027)
                return true
            }
            else -> {
                // An unrecognised scheme turns on pull-to-refresh, which setupRefresh left off, so
                // the user can pull to fetch a new link token. The WebView then loads the URL
                // itself.
                binding.srlPlaidLoader.isEnabled = true
                return false
            }
        }
    }

    private fun filterIgnoredKeys(map: HashMap<String, String>): Map<String, String> {
        // Keeps an entry only when its key is not in ignoredKeys. For {public_token=a,
        // institution_id=b} the result is {institution_id=b}.
        return map.filter { ignoredKeys.contains(it.key).not() }
    }

    private fun parseQueryParams(uri: Uri): HashMap<String, String> {
        val map = HashMap<String, String>()

        // A parameter given with an empty value, or repeated, keeps only the first non-empty value
        // returned by getQueryParameter. Empty ones are skipped, so callers see such keys as
        // absent.
        for (queryParam in uri.queryParameterNames) {
            val queryValue = uri.getQueryParameter(queryParam)
            if (!queryValue.isNullOrEmpty()) {
                map[queryParam] = queryValue
            }
        }
        return map
    }

    /**
     * Pulling to refresh restarts the link with a fresh token, passing the cached reauth token
     * again. It starts disabled and is only enabled by the unknown-scheme branch of
     * handleUrlOverride.
     */
    private fun setupRefresh() {
        binding.srlPlaidLoader.styleSwipeRefreshLayout()
        binding.srlPlaidLoader.setOnRefreshListener {
            eventPublisherViewModel.setReauthToken(reauthToken)
            eventPublisherViewModel.fetchLinkToken()
        }
        binding.srlPlaidLoader.isEnabled = false
    }

    private fun observeViewModel() {
        // Each error value is handled once and then cleared. The over-limit check runs first, so
        // it wins even if that throwable also matches a later type.
        eventPublisherViewModel.errors2.observe(this) { error ->
            error?.let {
                if (error is PaymentAccountOverLimitThrowable) {
                    showOverLimitDialog()
                } else if (error is HandledException) {
                    // Only the first error in the list decides the branch. The linked-limit case
                    // shows a dialog that ends the activity, and any other handled error restarts
                    // the link before being reported.
                    when (error.errors.first()) {
                        is UserError.BankAccountMaxLinkedLimit -> {
                            showAlreadyLinkedDialog()
                        }
                        else -> {
                            eventPublisherViewModel.setReauthToken(reauthToken)
                            eventPublisherViewModel.fetchLinkToken()
                            handleError(error)
                        }
                    }
                } else if (error is RuntimeException) {
                    handleError(error)
                } else {
                    eventPublisherViewModel.setReauthToken(reauthToken)
                    eventPublisherViewModel.fetchLinkToken()
                    handleError(error)
                }
                // Clearing the value stops the same error from being handled again when the
                // observer re-attaches.
                eventPublisherViewModel.errors2.value = null
            }
        }
        eventPublisherViewModel.linkState.observe(this) { state ->
            state?.let {
                // A state that is not successful is ignored and left in place. A successful one
                // logs the institution when known, returns RESULT_OK and is then cleared.
                if (it.isSuccessful) {
                    it.institutionId?.let { id -> logInstitutionLinked(id) }
                    finishWithResult(it.reauthRequired)
                    eventPublisherViewModel.linkState.value = null
                }
            }
        }
        // Mirrors the loading flag onto the refresh spinner, then clears it so a re-attached
        // observer does not replay a stale flag.
        eventPublisherViewModel.loading.observe(this) { loading ->
            loading?.let {
                binding.srlPlaidLoader.isRefreshing = it
                eventPublisherViewModel.loading.value = null
            }
        }
        // Loads each new link URL once in the WebView and clears it, so the page is not reloaded
        // on re-observe.
        eventPublisherViewModel.linkUrl.observe(this) { url ->
            url?.let {
                binding.plaidLinkWebView.loadUrl(it)
                eventPublisherViewModel.linkUrl.value = null
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateStatusBarAppearance(false)
        setContentView(binding.root)

        // Observers and the WebView client are set up before any token fetch or redirect handling
        // starts. Any linkUrl produced is then loaded with JavaScript on and with the URL handler
        // in place.
        eventPublisherViewModel.publishEvent("plaid_prompt")
        observeViewModel()
        setupWebView()
        setupRefresh()

        // A data URI whose path contains /app-redirect/plaid-oauth is treated as an OAuth return
        // and passed to handleRedirect. Any other launch, with or without data, starts a fresh
        // link.
        if (intent.data != null) {
            if (intent?.data?.path?.contains("/app-redirect/plaid-oauth") == true) {
                eventPublisherViewModel.handleRedirect(intent.data.toString())
            } else {
                eventPublisherViewModel.fetchLinkToken()
            }
        } else {
            eventPublisherViewModel.fetchLinkToken()
        }

        // Insets are applied to the root container so the content clears the status bar and the
        // keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { view, insets ->
            applyWindowInsets(view, insets)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Child views are removed and the WebView destroyed after super.onDestroy, which releases
        // the page held by the binding.
        binding.srlPlaidLoader?.removeAllViews()
        binding.plaidLinkWebView?.removeAllViews()
        binding.plaidLinkWebView?.destroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // In this method, only a path containing "/app-redirect/plaid-oauth" counts as an OAuth
        // return. Every other new intent restarts the flow.
        if (intent?.data != null && intent?.data?.path?.contains("/app-redirect/plaid-oauth") == true) {
            eventPublisherViewModel.handleRedirect(intent.data.toString())
        } else {
            eventPublisherViewModel.fetchLinkToken()
        }
    }

    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Top padding follows the status bar and bottom padding follows the IME, so the page sits
        // above the keyboard. The insets are returned unconsumed, so child views still receive
        // them.
        val statusBarSize = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        val bottomSize = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

        view.setPadding(0, statusBarSize, 0, bottomSize)
        return insets
    }

    private fun getPaymentAccountIdExtra(): String? {
        return intent?.extras?.getString(INTENT_EXTRA_PAYMENT_ACCOUNT_ID)
    }

    /**
     * Unlike the cached reauthToken field, this reads the extra fresh from the current intent on
     * each call.
     */
    private fun getReauthTokenExtra(): String? {
        return intent?.extras?.getString(INTENT_EXTRA_REAUTH_TOKEN)
    }

    /**
     * Used for any origin not matched in onExitRequested. The event is logged before the
     * isFinishing check, so it is recorded even when no dialog appears.
     */
    private fun showLeaveConfirmation() {
        logLeaveDialogCancel()
        if (!this.isFinishing) {
            val dialog: AlertDialog.Builder = AlertDialog.Builder(this)
            dialog.setTitle(getString(R.string.leave_bank_linking))
            dialog.setMessage(getString(R.string.your_atm_account_needs_a_verified_account))
            // Yes ends with RESULT_CANCELED and the origin extra. No restarts the link with a new
            // token.
            dialog.setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                dialog.dismiss()
                finishWithoutReauth()
            }
            dialog.setNegativeButton(getString(R.string.no)) { dialog, _ ->
                dialog.dismiss()
                eventPublisherViewModel.setReauthToken(reauthToken)
                eventPublisherViewModel.fetchLinkToken()
            }
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    /**
     * Same as showLeaveConfirmation except that Yes ends through finishCancelled, so the result
     * carries no origin extra. It also logs a different event.
     */
    private fun showRegistrationLeaveDialog() {
        logRegistrationLeaveDialogCancel()
        if (!this.isFinishing) {
            val dialog: AlertDialog.Builder = AlertDialog.Builder(this)
            dialog.setTitle(getString(R.string.leave_bank_linking))
            dialog.setMessage(getString(R.string.your_atm_account_needs_a_verified_account))
            dialog.setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                dialog.dismiss()
                finishCancelled()
            }
            dialog.setNegativeButton(getString(R.string.no)) { dialog, _ ->
                dialog.dismiss()
                eventPublisherViewModel.setReauthToken(reauthToken)
                eventPublisherViewModel.fetchLinkToken()
            }
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    /**
     * Same as showLeaveConfirmation but with a cash-advance message.
     */
    private fun showCashAdvanceLeaveDialog() {
        logLeaveDialogCancel()
        if (!this.isFinishing) {
            val dialog: AlertDialog.Builder = AlertDialog.Builder(this)
            dialog.setTitle(getString(R.string.leave_bank_linking))
            dialog.setMessage(getString(R.string.cash_advance_bank_link_leaving_blurb))
            dialog.setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                dialog.dismiss()
                finishWithoutReauth()
            }
            dialog.setNegativeButton(getString(R.string.no)) { dialog, _ ->
                dialog.dismiss()
                eventPublisherViewModel.setReauthToken(reauthToken)
                eventPublisherViewModel.fetchLinkToken()
            }
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    /**
     * Shown for the BankAccountMaxLinkedLimit user error. The only button ends the activity with a
     * bare RESULT_CANCELED.
     */
    private fun showAlreadyLinkedDialog() {
        if (!this.isFinishing) {
            val dialog: AlertDialog.Builder = AlertDialog.Builder(this)
            dialog.setTitle(getString(R.string.bank_already_linked))
            dialog.setMessage(getString(R.string.payment_account_over_limit_rationale).toSpanned())
            dialog.setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                finishCancelled()
            }
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    /**
     * Both buttons restart the link with a new token. Learn more also opens the help article, and
     * the dialog cannot be dismissed by tapping outside.
     */
    private fun showOverLimitDialog() {
        logOverLimitDialogShown()
        if (!this.isFinishing) {
            val dialog: AlertDialog.Builder = AlertDialog.Builder(this)
            dialog.setTitle(getString(R.string.payment_account_over_limit_title))
            dialog.setMessage(getString(R.string.payment_account_over_limit_rationale).toSpanned())
            dialog.setPositiveButton(getString(R.string.try_again)) { dialog, _ ->
                dialog.dismiss()
                eventPublisherViewModel.setReauthToken(reauthToken)
                eventPublisherViewModel.fetchLinkToken()
            }
            dialog.setNeutralButton(getString(R.string.learn_more)) { dialog, _ ->
                eventPublisherViewModel.setReauthToken(reauthToken)
                eventPublisherViewModel.fetchLinkToken()
                openHelpArticle()
                dialog.dismiss()
            }
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    /**
     * Shown for the two intercepted error codes. Its button only closes the dialog and leaves the
     * current link page in place without fetching a new token.
     */
    private fun showErrorDialog() {
        if (!this.isFinishing) {
            val dialog: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(this, R.style.MaterialDialog)
            dialog.setTitle(getString(R.string.problem_connecting))
            dialog.setMessage(getString(R.string.temporarily_unable_to_complete_your_request_try_again_later))
            dialog.setPositiveButton(getString(R.string.try_again)) { dialog, _ ->
                dialog.dismiss()
            }
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    /**
     * Back never finishes directly. It always goes through the same leave dialogs as the page's
     * exit action.
     */
    override fun onBackPressed() {
        onExitRequested()
    }

    private fun openHelpArticle() {
        JiraServiceDeskActivity.start(this, "https://servicedesk.example/servicedesk/customer/kb/view/365985806")
    }

    /**
     * Chooses the leave dialog by the origin extra passed to start. A missing or unknown origin
     * falls through to showLeaveConfirmation.
     */
    private fun onExitRequested() {
        val whereFrom: String? = intent?.extras?.getString(PlaidLinkActivity.Companion.INTENT_EXTRA_WHERE_FROM, null)
        when (whereFrom) {
            PlaidLinkActivity.Companion.IS_FROM_REGISTRATION,
            PlaidLinkActivity.Companion.IS_FROM_DASHBOARD,
            PlaidLinkActivity.Companion.IS_FROM_SELF_FUNDING -> {
                showRegistrationLeaveDialog()
            }
            PlaidLinkActivity.Companion.IS_FROM_CASH_ADVANCE,
            PlaidLinkActivity.Companion.IS_FROM_CASH_ADVANCE_WAITLIST_PREQUAL -> {
                showCashAdvanceLeaveDialog()
            }
            else -> {
                showLeaveConfirmation()
            }
        }
    }

    private fun logLeaveDialogCancel() {
        helper.logEvent("dialog_link_bank_cancel")
    }

    private fun logRegistrationLeaveDialogCancel() {
        helper.logEvent("dialog_link_bank_cancel_reg")
    }

    private fun logOverLimitDialogShown() {
        helper.logEvent("dialog_payment_account_over_limit")
    }

    private fun logInstitutionLinked(institutionId: String) {
        helper.logEvent("plaid_auth_reg_funnel", mapOf("institution_id" to institutionId))
    }

    /**
     * Ends with RESULT_CANCELED and no data intent, so the caller cannot read an origin from it.
     */
    private fun finishCancelled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * The origin is copied into the result only when it was present in the launching intent.
     */
    private fun finishWithoutReauth() {
        val whereFrom: String? = intent?.extras?.getString(PlaidLinkActivity.Companion.INTENT_EXTRA_WHERE_FROM, null)
        val result = Intent()
        whereFrom?.let {
            result.putExtra(PlaidLinkActivity.Companion.INTENT_EXTRA_WHERE_FROM, whereFrom)
        }
        setResult(Activity.RESULT_CANCELED, result)
        finish()
    }

    /**
     * A null reauthRequired leaves the extra out entirely. The caller then sees it as absent
     * rather than false.
     */
    private fun finishWithResult(reauthRequired: Boolean?) {
        val whereFrom: String? = intent?.extras?.getString(PlaidLinkActivity.Companion.INTENT_EXTRA_WHERE_FROM, null)
        val result = Intent()
        whereFrom?.let {
            result.putExtra(PlaidLinkActivity.Companion.INTENT_EXTRA_WHERE_FROM, whereFrom)
        }
        reauthRequired?.let {
            result.putExtra(PlaidLinkActivity.Companion.INTENT_EXTRA_REAUTH_REQUIRED, reauthRequired)
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * Only request 1027, started from handleUrlOverride, is handled. A blank or missing redirect,
     * or any non-OK result, restarts the link with a new token instead of resuming.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1027) {
            if (resultCode == Activity.RESULT_OK) {
                val redirectUri = data?.extras?.getString("result_extra_received_redirect_uri")
                if (redirectUri.isNullOrBlank()) {
                    eventPublisherViewModel.fetchLinkToken()
                } else {
                    eventPublisherViewModel.resumeLink(redirectUri)
                }
            } else {
                eventPublisherViewModel.fetchLinkToken()
            }
        }
    }

    companion object {

        /**
         * Each null argument simply adds no extra, so the matching reads later return null. The
         * request code is 1001 without a reauth token and 1019 with one.
         */
        fun start(
            activity: Activity,
            whereFrom: String? = null,
            unlinkExistingId: String? = null,
            paymentAccountId: String? = null,
            reauthToken: String? = null
        ) {
            val intent = Intent(activity, PlaidLinkActivity::class.java)

            whereFrom?.let {
                intent.putExtra(INTENT_EXTRA_WHERE_FROM, whereFrom)
            }
            unlinkExistingId?.let {
                intent.putExtra(INTENT_EXTRA_UNLINK_EXISTING_ID, unlinkExistingId)
            }
            reauthToken?.let {
                intent.putExtra(INTENT_EXTRA_REAUTH_TOKEN, reauthToken)
            }
            paymentAccountId?.let {
                intent.putExtra(INTENT_EXTRA_PAYMENT_ACCOUNT_ID, paymentAccountId)
            }
            activity.startActivityForResult(intent, if (reauthToken == null) 1001 else 1019)
        }

        /**
         * NEW_TASK with CLEAR_TASK clears the existing task so this activity becomes its root.
         * onCreate then inspects the URI path to choose between redirect handling and a fresh
         * link.
         */
        fun startWithUri(context: Context, uri: Uri) {
            val intent = Intent(context, PlaidLinkActivity::class.java)
            intent.data = uri
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }

        /**
         * These keys and origin values are private, so only code inside this class reads or writes
         * the extras by name.
         */
        private const val IS_FROM_REGISTRATION: String = "is_from_registration"
        private const val IS_FROM_CASH_ADVANCE: String = "is_from_cash_advance"
        private const val IS_FROM_DASHBOARD: String = "is_from_dashboard"
        private const val IS_FROM_SELF_FUNDING: String = "is_from_self_funding"
        private const val IS_FROM_CASH_ADVANCE_WAITLIST_PREQUAL = "is_from_cash_advance_waitlist_prequal"
        private const val INTENT_EXTRA_WHERE_FROM: String = "intent_extra_where_from"
        private const val INTENT_EXTRA_REAUTH_REQUIRED = "intent_extra_reauth_required"
        private const val INTENT_EXTRA_PAYMENT_ACCOUNT_ID = "intent_extra_payment_account_id"
        private const val INTENT_EXTRA_UNLINK_EXISTING_ID = "intent_extra_unlink_existing_id"
        private const val INTENT_EXTRA_REAUTH_TOKEN = "intent_extra_reauth_token"
    }
}
