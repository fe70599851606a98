/*
 * Shows a service desk article inside an in-app WebView, or the portal page when the intent has no
 * "intent_extra_specific_article" extra. onCreate sets the binding as content, and setupWebView
 * then installs a WebViewClient, turns on JavaScript and DOM storage, and loads the first page
 * through loadArticle. The client's start, finish and error callbacks drive the swipe-refresh
 * spinner. Pulling to refresh calls reloadArticle. The companion's start and launch do not show
 * this screen; they send a URL out as an ACTION_VIEW intent.
 */
package com.atm.atm.features.settings.activities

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

import dagger.android.DispatchingAndroidInjector

import app.ui.binding.JiraServiceDeskBinding

import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import app.ui.util.styleSwipeRefreshLayout

class JiraServiceDeskActivity : BaseActivity() {

    companion object Launcher {

        /**
         * Declared as an extension in the companion so it can reach the activity's private
         * loadArticle. It rereads the launch extra on each call, so a refresh goes back to the
         * first article even after the user follows links.
         */
        private fun JiraServiceDeskActivity.reloadArticle() {
            loadArticle(intent?.extras?.getString("intent_extra_specific_article"))
        }

        /**
         * Always passes a non-null URL, so the portal fallback in launch is never taken from here.
         */
        fun start(context: Context, articleUrl: String) {
            launch(context, articleUrl)
        }

        // Opens the given URL, or the service desk portal, in an external viewer
        fun launch(
            context: Context,
            url: String?
        ) {
            // startActivity throws ActivityNotFoundException if no installed app handles the view
            // intent for this URI.
            context.startActivity(
                if (url != null) {
                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                } else {
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://support-portal.example/servicedesk/customer/portals")
                    )
                }
            )
        }
    }

    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Inflated on first access, which happens at setContentView in onCreate. NONE skips locking
     * because the activity and the WebView callbacks use it on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { JiraServiceDeskBinding.inflate(layoutInflater) }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.wvJiraServiceDesk.apply {
            // Every page load turns the spinner on in onPageStarted and off in onPageFinished or
            // onReceivedError. The spinner therefore also shows while a tapped link loads, not
            // only on pull-to-refresh.
            webViewClient = object : WebViewClient() {

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.srlJiraServiceDesk.isRefreshing = false
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    binding.srlJiraServiceDesk.isRefreshing = true
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // This callback also fires for failed subresources, so the spinner can stop
                    // before the main page has finished.
                    binding.srlJiraServiceDesk.isRefreshing = false
                }

                // Both overloads return false, which keeps every link inside this WebView instead
                // of handing it to another app.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest
                ): Boolean {
                    return false
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return false
                }

            }

            isVerticalScrollBarEnabled = true
            isHorizontalScrollBarEnabled = true
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true

            // Runs after webViewClient is assigned, so onPageStarted already sees this first load.
            loadArticle(intent?.extras?.getString("intent_extra_specific_article"))
        }
    }

    /**
     * A null URL means no article was requested, and the portal home page is loaded instead.
     */
    private fun loadArticle(articleUrl: String?) {
        if (articleUrl != null) {
            binding.wvJiraServiceDesk.loadUrl(articleUrl)
        } else {
            binding.wvJiraServiceDesk.loadUrl("https://support-portal.example/servicedesk/customer/portals")
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super, so the slide-right exit replaces the default finish animation.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_exit_to_right)
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        updateStatusBarAppearance(isLight = false)
        setContentView(binding.root)

        setupWebView()
        binding.srlJiraServiceDesk.styleSwipeRefreshLayout()
        // The refresh reloads the launch URL, not the page currently shown.
        binding.srlJiraServiceDesk.setOnRefreshListener { reloadArticle() }
    }
}
