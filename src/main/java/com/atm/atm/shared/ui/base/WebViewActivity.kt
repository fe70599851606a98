/*
 * Web view screen that loads the URL from the "intent_extra_url" extra and decides for each
 * navigation whether to stay in the page or hand the link to another app. start builds the intent,
 * and onCreate reads the URL back. The client's callbacks drive the refresh spinner and send
 * navigations through handleUrlOverride or handleUriOverride. The source URL and links containing
 * four app resource URLs load in place, while others open through mailto or view intents. HTTP
 * auth is answered only for the source host.
 */
package com.atm.atm.shared.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.atm.atm.prod.R
import app.ui.util.styleSwipeRefreshLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.util.SnackbarFactory
import app.config.ApiConfig
import app.ui.binding.WebViewActivityBinding
import id.ActionButtonListener
import java.net.URI

class WebViewActivity : BaseActivity(), ActionButtonListener {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { WebViewActivityBinding.inflate(layoutInflater) }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateStatusBarAppearance(false)
        setContentView(binding.root)

        // With no URL there is nothing to show, so the missing extra is recorded to Crashlytics
        // and the activity closes before any web view setup.
        val url = intent?.extras?.getString("intent_extra_url")
        if (url == null) {
            FirebaseCrashlytics.getInstance().recordException(WebActivityStartedWithoutUrlException())
            finish()
            return
        }
        setupWebView(url)
        binding.srlWebview.styleSwipeRefreshLayout()
        // Pull-to-refresh reloads the launch URL, not the page the user has navigated to.
        binding.srlWebview.setOnRefreshListener { loadUrl(url) }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(url: String) {
        binding.webView.run {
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

                // The two overloads differ: only the WebResourceRequest one appends a trailing
                // slash before comparing and honours the stay-in-webview extra.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return handleUrlOverride(url)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest
                ): Boolean {
                    return handleUriOverride(request.url)
                }

                override fun onReceivedHttpAuthRequest(
                    view: WebView?,
                    handler: HttpAuthHandler?,
                    host: String?,
                    realm: String?
                ) {
                    // Credentials go only to the launch URL's host, compared case-insensitively.
                    // Any other host, or a missing URL, cancels the challenge.
                    val sourceHost = intent?.extras?.getString("intent_extra_url")?.let { Uri.parse(it).host }
                    if (host != null && host.equals(sourceHost, ignoreCase = true)) {
                        handler?.proceed(ApiConfig.INSTANCE.environment, ApiConfig.INSTANCE.tenant)
                    } else {
                        handler?.cancel()
                    }
                }
            }
            isVerticalScrollBarEnabled = true
            isHorizontalScrollBarEnabled = true
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
        }

        loadUrl(url)
    }

    private fun handleUrlOverride(url: String?): Boolean {
        // Returning true stops the WebView from loading the URL, and false lets it load in place.
        // A null URL is blocked.
        if (url == null) return true
        val sourceUrl = intent?.extras?.getString("intent_extra_url")
        if (url == sourceUrl) return false
        if (!isExternalUrl(url)) return false

        val parsedUri = Uri.parse(url)
        // For example, a mailto: link goes to launchMailto and an https link to another site goes
        // to launchLink. In both cases the web view stays on the current page.
        when (parsedUri?.scheme) {
            "mailto" -> launchMailto(parsedUri)
            else -> parsedUri?.let { launchLink(it) }
        }
        return true
    }

    private fun handleUriOverride(uri: Uri?): Boolean {
        if (uri == null) return true
        val sourceUrl = URI(intent?.extras?.getString("intent_extra_url"))
        val newUri = if (!uri.toString().endsWith("/")) Uri.parse("$uri/") else uri // URI end slash

        if (newUri.toString() == sourceUrl.toString()) return false
        if (!isExternalUrl(newUri.toString())) return false

        // The launches use the original uri rather than the slash-appended one, so a mailto
        // address keeps its exact text.
        when (newUri.scheme) {
            "mailto" -> launchMailto(uri)
            else -> {
                // When this extra is set, non-mailto external links load inside the web view
                // instead.
                if (intent?.extras?.getBoolean("INTENT_SHOULD_STAY_IN_WEBVIEW") == true) return false
                launchLink(uri)
            }
        }
        return true
    }


    /**
     * This is a substring match, so any URL containing one of these four resource URLs counts as
     * internal, including longer paths under them.
     */
    private fun isExternalUrl(url: String): Boolean {
        return !url.contains(getString(R.string.atm_terms_url)) &&
                !url.contains(getString(R.string.atm_contact_us_url)) &&
                !url.contains(getString(R.string.atm_faq_url)) &&
                !url.contains(getString(R.string.atm_privacy_policy_url))
    }

    /**
     * Guards startActivity so that an intent no installed app handles shows a snackbar instead.
     */
    private fun canResolve(intent: Intent) = intent.resolveActivity(packageManager) != null

    private fun launchMailto(uri: Uri) {
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        if (canResolve(intent)) {
            startActivity(intent)
        } else {
            SnackbarFactory.makeSnackbar(
                binding.coordinatorLayout,
                resources.getString(R.string.unable_to_follow_mailto)
            )?.show()
        }
    }

    private fun launchLink(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (canResolve(intent)) {
            startActivity(intent)
        } else {
            SnackbarFactory.makeSnackbar(
                binding.coordinatorLayout,
                resources.getString(R.string.unable_to_follow_link)
            )?.show()
        }
    }


    private fun loadUrl(url: String) = binding.webView.loadUrl(url)

    companion object {
        fun start(
            context: Context,
            url: String,
            addTrailingSlash: Boolean = true,
            shouldStayInWebView: Boolean = false
        ) {
            with(Intent(context, WebViewActivity::class.java)) {
                if (!url.endsWith("/") && addTrailingSlash) {
                    putExtra("intent_extra_url", "${url}/")
                } else {
                    putExtra("intent_extra_url", url)
                }
                putExtra("INTENT_SHOULD_STAY_IN_WEBVIEW", shouldStayInWebView)
                context.startActivity(this)
            }
        }
    }
}
