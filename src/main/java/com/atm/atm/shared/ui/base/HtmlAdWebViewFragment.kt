/*
 * Shows an HTML ad inside a WebView and records how the user views and leaves it. The fragment
 * reads the ad model and an optional close-button delay from its arguments. It loads the ad's HTML
 * and logs one impression on the first page start. Links that match none of the app's own pages
 * are opened outside the WebView, logged as a close, and the fragment pops itself off the back
 * stack. Leaving any other way is logged in onDetach, and the exitHandled flag keeps the two exit
 * paths from both logging.
 */
package com.atm.atm.shared.ui.base

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.prod.R
import app.ui.util.openLink
import app.util.setVisibleOrGone
import com.atm.sdk.shared.data.repositories.HTMLAdModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.config.ApiConfig
import customtabs.CustomTabsPackageResolver
import app.ui.binding.WebViewDialogBinding
import app.util2.formatDecimal
import id.ActionButtonListener
import ui.extensions.applyWindowInsetListener
import ui.extensions.setPaddingBottomDp
import java.util.Date
import javax.inject.Inject
import app.ui.util.SnackbarFactory
import app.common.viewmodel.viewBinding

class HtmlAdWebViewFragment : BaseFragment(R.layout.fragment_html_ad_webview), ActionButtonListener {

    //region Bindings
    private val binding by viewBinding(WebViewDialogBinding::bind)
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Lazy, so viewModelFactory must be injected before the first access, which happens in
     * observeCloseButton during onViewCreated.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(WebViewViewModel::class.java) }
    //endregion

    //region Properties
    private val htmlAdModel
        get() = arguments?.getParcelable<HTMLAdModel>(INTENT_EXTRA_HTML_MODEL)

    /**
     * Mirrors the last non-null visibility value emitted by the view model.
     */
    var closeButtonShown = false
    /**
     * Reset in onViewCreated, so view time counts from view creation rather than from
     * construction.
     */
    private var startTimeMillis = Date().time
    /**
     * Set only by handleUri when a link tap closes the ad, and cleared in onDetach after the
     * check.
     */
    private var exitHandled = false
    private var impressionLogged = false

    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when there are no arguments;
     * a missing delay becomes 0 seconds.
     */
    private val closeButtonDelay
        get() = arguments?.getInt(INTENT_EXTRA_HTML_CLOSE_BUTTON_DELAY)
    //endregion

    //region UI Methods
    fun setupViews() {
        binding.innerFrame.applyWindowInsetListener()
        binding.innerFrame.setPaddingBottomDp()
        binding.closeIcon.setVisibleOrGone(false)
    }

    private fun showHtml(html: String) {
        loadHtml(html)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadHtml(html: String) {
        // The client is installed before loadDataWithBaseURL, so every link in the ad passes
        // through handleUrl or handleUri.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                htmlAdModel?.takeIf { !impressionLogged }?.apply {
                    // Only the first page start logs an impression, so inline app pages add none.
                    impressionLogged = true
                    viewModel.publishEvent(
                        "offer_view_impression",
                        mapOf(
                            "ad_type" to adTypeEnum.toString()
                        ),
                        servedImpressionId = servedImpressionId
                    )
                }
            }

            // Older string overload: returning true blocks the WebView's own load, and false lets
            // it load an app page inline.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = handleUrl(url)

            // Newer overload that goes straight to handleUri, because the URL is already parsed.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest) = handleUri(request.url)

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpAuthRequest(
                view: WebView?,
                handler: HttpAuthHandler?,
                host: String?,
                realm: String?
            ) {
                // Credentials are supplied only when the challenge comes from a host in one of the
                // app's own page URLs; other hosts are refused.
                if (isAppHost(host)) {
                    handler?.proceed(ApiConfig.INSTANCE.environment, ApiConfig.INSTANCE.tenant)
                } else {
                    handler?.cancel()
                }
            }
        }
        closeButtonDelay?.apply {
            // Seconds are converted to milliseconds, so a delay of 3 becomes 3000.
            viewModel.delayCloseButton(toLong() * 1000)
        }

        binding.webView.isVerticalScrollBarEnabled = true
        binding.webView.isHorizontalScrollBarEnabled = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // Lets ad media start playing without a tap.
        binding.webView.settings.mediaPlaybackRequiresUserGesture = false
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }
    //endregion

    //region Lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restarts the timer for each new view, including when the view is recreated.
        startTimeMillis = Date().time
        setupViews()
        observeCloseButton()

        htmlAdModel?.let {
            showHtml(it.content)
        } ?: run {
            // With no ad model there is nothing to show, so the error is recorded and the screen
            // is backed out.
            FirebaseCrashlytics.getInstance().recordException(HtmlAdWebViewStartedWithoutUrlException())
            (activity as DashboardActivity).onBackPressed()
        }
    }
    //endregion

    //region Helper Methods
    private fun handleUrl(url: String?): Boolean {
        // A null URL is swallowed (true), so the WebView navigates nowhere.
        if (url == null) return true
        // External links are not loaded inline; mailto links go to a mail app, and everything else
        // is handed on.
        if (isExternalUrl(url)) {
            val uri = Uri.parse(url)
            if (uri != null && uri.scheme == "mailto") {
                openMailto(uri)
                return true
            } else if (uri != null) {
                // This path hands the link to handleUri, which logs the close and leaves the ad.
                return handleUri(uri)
            }
            return true
        }
        // Returning false lets the WebView load one of the app's own pages itself.
        return false
    }

    private fun handleUri(uri: Uri?): Boolean {
        if (uri == null) return true
        val url = uri.toString()
        if (isExternalUrl(url)) {
            if (uri.scheme == "mailto") {
                openMailto(uri)
                return true
            }
            // Set before the fragment is popped, so onDetach sees it and skips its exit_ad event.
            exitHandled = true

            htmlAdModel?.apply {
                // Elapsed milliseconds divided by 1000f gives seconds; for example, 12345 ms gives
                // 12.345, which is passed through formatDecimal(2).
                val totalAdviewTime = (Date().time - startTimeMillis) / 1000f
                viewModel.publishEvent(
                    "ad_did_close", mapOf(
                        "total_adview_time" to totalAdviewTime.formatDecimal(2),
                        "ad_type" to adTypeEnum.toString(),
                    ),
                    servedImpressionId = servedImpressionId
                )
            }

            CustomTabsPackageResolver.isBound = true
            CustomTabsPackageResolver.timestamp = Date().time
            // After the link opens, the back stack is popped at once, which detaches this fragment
            // while exitHandled is already true.
            openLink(context, uri.toString(), activity)

            (activity as DashboardActivity).supportFragmentManager.popBackStackImmediate()
            return true
        }

        return false
    }

    /**
     * True only when the URL contains none of the four app page URLs; a URL that contains the FAQ
     * address anywhere counts as internal.
     */
    private fun isExternalUrl(url: String) =
        url.contains(getString(R.string.atm_terms_url)).not() && url.contains(getString(R.string.atm_contact_us_url))
            .not()
            && url.contains(
                getString(
                    R.string.atm_faq_url
                )
            ).not() && url.contains(getString(R.string.atm_privacy_policy_url)).not()

    /**
     * Compares the host of each app page URL with the challenged host, ignoring case; a null or
     * empty host never matches.
     */
    private fun isAppHost(host: String?): Boolean {
        if (host.isNullOrEmpty()) return false
        return listOf(
            R.string.atm_terms_url,
            R.string.atm_contact_us_url,
            R.string.atm_faq_url,
            R.string.atm_privacy_policy_url
        ).any { Uri.parse(getString(it)).host.equals(host, ignoreCase = true) }
    }

    /**
     * resolveActivity returns null when no installed app handles the intent, so this is false in
     * that case.
     */
    private fun canHandleIntent(intent: Intent) =
        intent.resolveActivity((activity as DashboardActivity).packageManager) != null

    /**
     * Uses ACTION_SENDTO with the mailto URI. If no app can take it, a snackbar explains this
     * instead of throwing.
     */
    private fun openMailto(uri: Uri) {
        val mailToIntent = Intent(Intent.ACTION_SENDTO, uri)
        if (canHandleIntent(mailToIntent)) {
            startActivity(mailToIntent)
        } else {
            SnackbarFactory.makeSnackbar(binding.rootFrame, resources.getString(R.string.unable_to_follow_mailto))
                ?.show()
        }
    }
    //endregion

    //region Observers
    private fun observeCloseButton() {
        // Tied to viewLifecycleOwner, so updates stop with the view; null values are ignored, and
        // each emission sets the click listener again.
        viewModel.closeButtonVisible.observe(viewLifecycleOwner, {
            it?.let {
                closeButtonShown = it
                binding.closeIcon.apply {
                    setVisibleOrGone(it)
                    setOnClickListener {
                        (activity as DashboardActivity).onBackPressed()
                    }
                }
            }
        })
    }
    //endregion

    // Logs leaving the ad unless a link tap already closed it
    override fun onDetach() {
        // Logged through the activity because this runs while detaching. It fires for back presses
        // and the close icon, but not after a link exit.
        if (!exitHandled) {
            htmlAdModel?.apply {
                val totalAdviewTime = (Date().time - startTimeMillis) / 1000f
                (activity as DashboardActivity).logEventDefault(
                    "button_tap.exit_ad",
                    mapOf(
                        "total_adview_time" to totalAdviewTime.formatDecimal(2),
                        "ad_type" to adTypeEnum.toString(),
                    ),
                    servedImpressionId = servedImpressionId
                )
            }
        }
        // Cleared so that a reused instance starts with no exit recorded.
        exitHandled = false
        super.onDetach()
    }

    //endregion

    companion object {
        private const val INTENT_EXTRA_HTML_MODEL: String = "intent_extra_html_model"
        private const val INTENT_EXTRA_HTML_CLOSE_BUTTON_DELAY: String = "intent_extra_html_close_button_delay"

        /**
         * Builds the fragment and its navigation entry. The delay key is written only when a delay
         * is given, and the entry is added to the back stack under the tag "HtmlAdFragment",
         * sliding in from the bottom.
         */
        fun create(
            htmlAdModel: HTMLAdModel,
            closeButtonDelay: Int?,
        ): BaseActivity.Nav {
            val fragment = HtmlAdWebViewFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(INTENT_EXTRA_HTML_MODEL, htmlAdModel)
                closeButtonDelay?.let {
                    putInt(INTENT_EXTRA_HTML_CLOSE_BUTTON_DELAY, it)
                }
            }
            return BaseActivity.Nav(
                fragment,
                "HtmlAdFragment",
                addToBackStack = true,
                transition = FragmentTransition.SlideInBottom,
                fragmentTransaction = ViewMode.Expanded,
            )
        }
    }
}
