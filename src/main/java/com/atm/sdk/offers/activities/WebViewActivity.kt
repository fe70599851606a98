/*
 * Shows one web page in a WebView with pull-to-refresh. It is opened through the companion start
 * method, which stores the URL with a trailing slash in an intent extra that onCreate, handleUri
 * and handleUrl all read back. The WebViewClient ties the refresh spinner to page loading and
 * sends each navigation through handleUri or handleUrl. Those decide whether the WebView loads the
 * page itself or hands it to another app. Mailto links go to an email app and other outside links
 * to a viewer such as a browser, with a snackbar when no app can take them.
 */
package com.atm.sdk.offers.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.binding2.WebViewBinding
import java.net.URI
import app.navigation.BaseActivity
import offers.R
import app.ui.util.styleSwipeRefreshLayout
import app.ui.util.SnackbarFactory

class WebViewActivity : BaseActivity() {

    /**
     * Created on first use without locking; setContentView in onCreate is the first access, so the
     * layout exists before any WebView callback touches it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { WebViewBinding.inflate(layoutInflater) }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val url = intent?.extras?.getString("intent_extra_url")

        // Without a URL there is nothing to show, so the missing extra is reported and the
        // activity closes before any WebView setup.
        if (url == null) {
            FirebaseCrashlytics.getInstance().recordException(WebActivityStartedWithoutUrlException())
            finish()
            return
        }

        setupWebView(url = url)

        with(binding.srlWebview) {
            styleSwipeRefreshLayout()
            // Pull-to-refresh reloads the original start URL, not whichever page the user has
            // navigated to since.
            setOnRefreshListener { loadPage(url) }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun WebViewActivity.setupWebView(url: String) {
        with(binding.webView) {
            // Loading state drives the spinner: it turns on at page start and off at finish or on
            // an error, so a failed load does not leave it spinning.
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.srlWebview.isRefreshing = false
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    binding.srlWebview.isRefreshing = true
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    binding.srlWebview.isRefreshing = false
                }

                // Returning false lets the WebView load the page itself; returning true means the
                // activity has dealt with the navigation, or dropped it when the URL is null.
                override fun shouldOverrideUrlLoading(view: WebView?, newUrl: String?): Boolean {
                    return handleUrl(newUrl)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest,
                ): Boolean {
                    return handleUri(request.url)
                }
            }
            isVerticalScrollBarEnabled = true
            isHorizontalScrollBarEnabled = true
            // Scripts and DOM storage are switched on so that pages relying on them render and
            // behave in the embedded view.
            settings?.javaScriptEnabled = true
            settings?.domStorageEnabled = true
            setBackgroundColor(ContextCompat.getColor(this@WebViewActivity, R.color.web_view_background))
        }
        loadPage(url)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit)
    }

    /**
     * A null uri returns true, so nothing loads. Example: start with x/page stores x/page/; a
     * request for x/page becomes x/page/, matches, and returns false, so it stays in the WebView.
     */
    private fun handleUri(uri: Uri?): Boolean {
        if (uri == null) return true

        val url = intent?.extras?.getString("intent_extra_url")

        val initUri = URI(url)

        // The start URL is stored with a trailing slash, so compare in the same form
        val testUri = if (uri.toString().endsWith("/")) {
            uri
        } else Uri.parse("${uri}/")

        if (testUri.toString() == initUri.toString()) return false

        val destinationUrl = uri.toString()

        // URLs containing any of the strings listed in shouldOpenExternally also load in place.
        if (!shouldOpenExternally(destinationUrl)) return false

        return if (uri.scheme == "mailto") {
            openMailto(uri)
            true
        } else {
            openLink(uri)
            true
        }
    }

    /**
     * Compares the raw string to the stored value, which always ends in a slash, so only an exact
     * match stays in the WebView; no slash is added here.
     */
    private fun handleUrl(url: String?): Boolean {
        if (url == null) return true

        val initUrl = intent?.extras?.getString("intent_extra_url")

        if (url == initUrl) return false

        if (!shouldOpenExternally(url)) return false

        val uri = Uri.parse(url)

        return if (uri?.scheme == "mailto") {
            openMailto(uri)
            true
        } else {
            if (uri != null) openLink(uri)
            true
        }
    }

    /**
     * A URL stays inside when it contains any of these three strings; all other URLs are opened
     * outside.
     */
    private fun shouldOpenExternally(url: String) = !url.contains("https://cdn.example/static/mobile") &&
        !url.contains(getString(R.string.trademark_url)) &&
        !url.contains(getString(R.string.plaid_reauth_faq_url))

    private fun openMailto(uri: Uri) {
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = uri
        }

        if (emailIntent.canHandleIntent())
            startActivity(emailIntent)
        else
            SnackbarFactory
                .makeSnackbar(
                    binding.rootLayout,
                    resources.getString(R.string.unable_to_follow_mailto)
                )
                ?.show()
    }

    /**
     * resolveActivity returns null when no installed activity matches, which lets the caller avoid
     * the exception startActivity would throw.
     */
    private fun Intent.canHandleIntent() = resolveActivity(packageManager) != null

    private fun openLink(uri: Uri) {
        val browserIntent = Intent(Intent.ACTION_VIEW, uri)

        if (browserIntent.canHandleIntent())
            startActivity(browserIntent)
        else
            SnackbarFactory
                .makeSnackbar(
                    binding.rootLayout,
                    resources.getString(R.string.unable_to_follow_link)
                )?.show()
    }

    private fun loadPage(url: String) {
        binding.webView.loadUrl(url)
    }

    companion object {
        /**
         * Adds a trailing slash only when it is missing, so the stored URL always ends in "/",
         * which the comparison in handleUri depends on.
         */
        fun start(
            context: Context,
            url: String,
        ) {
            val startWebViewIntent = Intent(context, WebViewActivity::class.java).apply {
                if (!url.endsWith("/"))
                    this.putExtra("intent_extra_url", "${url}/")
                else
                    this.putExtra("intent_extra_url", url)
            }

            context.startActivity(startWebViewIntent)
        }
    }
}
