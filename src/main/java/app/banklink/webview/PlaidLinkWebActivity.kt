/*
 * Hosts a web view that loads a URL from the launching intent and watches its navigations for one
 * that starts with the configured OAuth redirect prefix. When that navigation happens, the
 * activity returns RESULT_OK with the full redirect string as an extra and closes. A missing URL,
 * or a confirmed exit through the back button, returns RESULT_CANCELED instead. onCreate attaches
 * the layout before configureViews and configureWebView run, and configureWebView installs the
 * client before loading the URL, so even the first page load passes through the redirect check.
 * The swipe-refresh layout serves only as a loading indicator here.
 */
package app.banklink.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.webkit.SafeBrowsingResponseCompat
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewFeature
import app.config.ApiConfig
import app.ui.binding.NestedPlaidWebviewBinding
import com.atm.atm.features.banklink.viewmodels.PlaidLinkBankViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.util.AppLog
import app.ui.util.styleSwipeRefreshLayout
import com.atm.atm.shared.util.toSpanned
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

class PlaidLinkWebActivity : BaseActivity() {

    companion object

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    // UI Elements
    private val bindingLazy: Lazy<NestedPlaidWebviewBinding> = lazy(LazyThreadSafetyMode.NONE) {
        NestedPlaidWebviewBinding.inflate(layoutInflater)
    }

    // Getters for lazy initialized properties
    private val binding get() = bindingLazy.value
    override val eventPublisherViewModel: PlaidLinkBankViewModel get() = viewModelLazy.value

    /**
     * Resolved on first access, so viewModelFactory from the base class must be ready before
     * eventPublisherViewModel is first read.
     */
    private val viewModelLazy: Lazy<PlaidLinkBankViewModel> = lazy {
        ViewModelProvider(this, viewModelFactory)[PlaidLinkBankViewModel::class.java]
    }

    /**
     * The extra key must match the one the launching code uses; with no URL there is nothing to
     * show, so the activity ends at once with a cancelled result.
     */
    private fun loadUrlFromIntent() {
        val url = intent?.extras?.getString("intent_extra_url")
        if (url != null) {
            binding.webView.loadUrl(url)
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    /**
     * The match is a plain string prefix, so extra path segments or query parameters still count:
     * a prefix P matches "P?code=1", and that whole string goes back to the caller. Returning true
     * tells the web view not to load the URL itself; false lets it navigate as usual.
     */
    private fun handleRedirectUri(uri: Uri): Boolean {
        val uriString = uri.toString()
        val redirectUriPrefix = ApiConfig.INSTANCE.plaidOauthRedirectUrl

        return if (uriString.startsWith(redirectUriPrefix)) {
            setResult(RESULT_OK, Intent().putExtra("result_extra_received_redirect_uri", uriString))
            finish()
            true
        } else {
            false
        }
    }

    /**
     * The isFinishing check avoids showing a dialog on an activity that is already closing.
     * Because setCancelable(false) is set, only the two buttons can close the dialog, and only OK
     * ends the flow.
     */
    private fun showExitDialog() {
        if (!isFinishing) {
            MaterialAlertDialogBuilder(
                this,
                R.style.MaterialDialog,
            ).apply {
                setTitle(getString(R.string.nested_plaid_confirm_exit_title))
                setMessage(toSpanned(getString(R.string.nested_plaid_confirm_exit_message)))
                setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                    setResult(RESULT_CANCELED)
                    finish()
                }
                setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                setCancelable(false)
            }.show()
        }
    }

    //region View Initialization
    /**
     * Configures the refresh layout and the back button.
     */
    fun configureViews() {
        binding.srlWebview.styleSwipeRefreshLayout()
        // Pull-to-refresh is turned off, but the page callbacks below still set isRefreshing so
        // the spinner shows while a page loads.
        binding.srlWebview.isEnabled = false

        binding.backButton.setOnClickListener { showExitDialog() }
    }

    //region WebView Configuration
    /**
     * Configures the WebView settings and behaviors.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebView() {
        binding.webView.apply {
            webViewClient = object : WebViewClientCompat() {

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceErrorCompat,
                ) {
                    // Logs the error description
                    AppLog.e("Error", error.description.toString())
                    super.onReceivedError(view, request, error)
                }

                override fun onSafeBrowsingHit(
                    view: WebView,
                    request: WebResourceRequest,
                    threatType: Int,
                    callback: SafeBrowsingResponseCompat,
                ) {
                    // Use WebViewFeature to check for support before calling
                    if (WebViewFeature.isFeatureSupported(WebViewFeature.SAFE_BROWSING_RESPONSE_BACK_TO_SAFETY)) {
                        // Passing true also sends a report of the hit; the toast appears only on
                        // web views that support this response.
                        callback.backToSafety(true)
                        Toast.makeText(
                            view.context,
                            "Unsafe web page blocked.",
                            Toast.LENGTH_LONG,
                        ).show()
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Pairs with onPageStarted: the spinner stops once the page finishes loading.
                    binding.srlWebview.isRefreshing = false
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    binding.srlWebview.isRefreshing = true
                }

                override fun onReceivedHttpError(
                    view: WebView,
                    request: WebResourceRequest,
                    errorResponse: WebResourceResponse,
                ) {
                    // Only logs the response; the page stays loaded and the result is unchanged.
                    AppLog.e("Error", errorResponse.toString())
                    super.onReceivedHttpError(view, request, errorResponse)
                }

                // This overload is used on newer platforms and the string overload below on older
                // ones; both go through handleRedirectUri, so redirect capture does not depend on
                // the platform version.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest,
                ): Boolean = handleRedirectUri(request.url)

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // Use Elvis operator to handle nullable 'url' and call super if it's null.
                    // If 'url' is not null, attempt to parse it and call your function.
                    return url?.let {
                        try {
                            handleRedirectUri(Uri.parse(it))
                        } catch (e: Exception) {
                            // Fallback to super if parsing fails
                            super.shouldOverrideUrlLoading(view, url)
                        }
                    } ?: super.shouldOverrideUrlLoading(view, url)
                }

            }

            isVerticalScrollBarEnabled = true
            isHorizontalScrollBarEnabled = true

            // Script, script-opened windows and DOM storage are all enabled for the loaded page
            // before loadUrlFromIntent runs.
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true

            setBackgroundColor(ContextCompat.getColor(this@PlaidLinkWebActivity, R.color.light_grey))
        }

        loadUrlFromIntent()
    }

    //region Lifecycle Callbacks
    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateStatusBarAppearance(false)

        // The first access to binding inflates the layout here, so the views are attached before
        // configureViews and configureWebView touch them.
        setContentView(binding.root)

        configureViews()
        configureWebView()
    }
    //endregion
}
