/*
 * Shows a survey page in a WebView and reports to the caller how long it was viewed. launch puts
 * an impression id and a URL into the intent, and onCreate reads the URL, sets up the WebView and
 * loads the page. The page start and finish callbacks drive the swipe-refresh spinner and reset
 * the timer. Closing with the close tap, or pressing back on the first page, calls
 * finishWithResult, which returns the impression id and the elapsed seconds with RESULT_OK.
 */
package com.atm.sdk.surveys.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.webkit.SafeBrowsingResponseCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewFeature
import app.navigation.BaseActivity
import app.ui.binding2.WebRefreshBinding
import java.util.Calendar
import app.common.util.ViewUtils.setPaddingAll
import offers.R
import app.ui.util.dpToPx
import app.ui.util.styleSwipeRefreshLayout

class SurveyWebViewActivity : BaseActivity() {

    /**
     * Reset on every page start, so the reported time counts from the latest load, or from
     * construction if no page ever started.
     */
    private var startTimeMillis =
        Calendar.getInstance().timeInMillis

    /**
     * Built on first access in onCreate; it has no locking because only main-thread callbacks
     * touch it.
     */
    private val binding: WebRefreshBinding by lazy(LazyThreadSafetyMode.NONE) {
        WebRefreshBinding.inflate(layoutInflater)
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarStyle(false)
        setContentView(binding.root)

        setupListeners()

        // With no URL the screen stays blank and no refresh listener is attached, but the close
        // tap still works.
        val url = getTargetUrl() ?: return

        setupWebView(url)

        binding.srlWebview.setOnRefreshListener { loadUrl(url) }
    }

    override fun onBackPressed() {
        // Steps back through web history first and finishes only when the WebView has no earlier
        // page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finishWithResult()
        }
    }

    fun setupListeners() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.srlWebview) { v, insets ->
            applyWindowInsets(v, insets)
        }
        binding.srlWebview.styleSwipeRefreshLayout()
        // Turns off the pull gesture, while the page callbacks still show and hide the spinner.
        binding.srlWebview.isEnabled = false
        binding.contentFrame.setOnClickListener { onCloseClicked(it) }
    }

    // Pads the view by the system insets plus a small margin at top and bottom
    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The top padding uses only the status bar inset, while the bottom uses the combined
        // system bars inset.
        val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top + EDGE_PADDING.dpToPx(resources)
        val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        // Left and right padding are set to zero, and the insets are returned unconsumed so other
        // listeners still receive them.
        setPaddingAll(v, 0, top, 0, bottom + EDGE_PADDING.dpToPx(resources))
        return insets
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(url: String) {
        binding.webView.webViewClient = object : WebViewClientCompat() {
            override fun onSafeBrowsingHit(
                view: WebView,
                request: WebResourceRequest,
                threatType: Int,
                callback: SafeBrowsingResponseCompat
            ) {
                // A hit gets an answer only where going back to safety is supported;
                // backToSafety(true) also sends a report before the toast is shown.
                if (WebViewFeature.isFeatureSupported("SAFE_BROWSING_RESPONSE_BACK_TO_SAFETY")) {
                    callback.backToSafety(true)
                    Toast.makeText(view.context, "Unsafe web page blocked.", Toast.LENGTH_LONG).show()
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Stops the spinner that onPageStarted started.
                binding.srlWebview.isRefreshing = false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Restarts the viewing timer on each page load, refreshes included.
                startTimeMillis = Calendar.getInstance().timeInMillis
                binding.srlWebview.isRefreshing = true
            }

            // Returning true cancels the WebView load because the link went to another app, and
            // false lets the WebView load it.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
                openUriExternally(request.url)

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // A null URL gets the default handling, and so does any failure to parse or
                // launch, such as when no app can open the link.
                if (url == null) return super.shouldOverrideUrlLoading(view, url)
                return try {
                    openUriExternally(Uri.parse(url))
                } catch (e: Exception) {
                    super.shouldOverrideUrlLoading(view, url)
                }
            }
        }
        binding.webView.apply {
            isVerticalScrollBarEnabled = true
            isHorizontalScrollBarEnabled = true
            // JavaScript and DOM storage are turned on so the survey page can run its scripts and
            // keep local storage.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
        }
        binding.webView.setBackgroundColor(
            ContextCompat.getColor(
                this@SurveyWebViewActivity,
                R.color.background
            )
        )
        loadUrl(url)
    }

    private fun isExternalUrl(url: String): Boolean {
        when  {
            else -> return false
        }
    }

    /**
     * Sends the link to whatever app handles ACTION_VIEW when isExternalUrl accepts it, and
     * returns whether it did.
     */
    private fun openUriExternally(uri: Uri): Boolean {
        return if(isExternalUrl(uri.toString())) {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
            true
        } else { false }
    }

    private fun loadUrl(url: String) { binding.webView.loadUrl(url) }

    private fun onCloseClicked(v: View) = finishWithResult()

    /**
     * Shared exit for the close tap and for back on the first page; it always sets RESULT_OK, even
     * if no URL was loaded.
     */
    private fun finishWithResult() {
        // Retrieve current time
        val timeNow = Calendar.getInstance().timeInMillis

        // Find the elapsed time taken by the Webview
        val elapsedTimeMillis = timeNow - startTimeMillis

        // Store elapsed time in seconds
        val elapsedTimeSeconds = elapsedTimeMillis / 1000F

        // Store the relevant data inside an Intent
        val data = Intent().apply {
            // Passes the launch extra through unchanged, so it can be null.
            putExtra(SERVED_IMPRESSION_ID, getServedImpressionId())
            // Sent as a string, so 12,500 ms becomes "12.5".
            putExtra(TOTAL_WEB_VIEW_TIME, elapsedTimeSeconds.toString())
        }

        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Null when the extra is missing or when launch was given a null url.
     */
    fun getTargetUrl() = intent.getStringExtra(INTENT_EXTRA_URL)
    fun getServedImpressionId() = intent.getStringExtra(INTENT_EXTRA_SERVED_IMPRESSION_ID)

    companion object {
        private const val EDGE_PADDING = 8f

        private const val INTENT_EXTRA_SERVED_IMPRESSION_ID = "intent_extra_served_impression_id"
        private const val INTENT_EXTRA_URL = "intent_extra_url"
        private const val SERVED_IMPRESSION_ID = "servedImpressionId"
        private const val TOTAL_WEB_VIEW_TIME = "total_webview_time"

        /**
         * Starts the activity to display [url] and reports the result to [resultLauncher].
         */
        fun launch(
            activity: Activity,
            servedImpressionId: String?,
            url: String?,
            resultLauncher: ActivityResultLauncher<Intent>
        ) {
            // Both extras may be null; the activity reads them back through getTargetUrl and
            // getServedImpressionId.
            val intent = Intent(activity, SurveyWebViewActivity::class.java).apply {
                putExtra(INTENT_EXTRA_SERVED_IMPRESSION_ID, servedImpressionId)
                putExtra(INTENT_EXTRA_URL, url)
            }
            // The caller gets the intent built in finishWithResult through this launcher.
            resultLauncher.launch(intent)
        }
    }
}
