/*
 * Hosts the offers and surveys portal. The static start methods pack an OfferPortalConfig and
 * deep-link options into Intent extras. onCreate then either hands the config to the view model,
 * or, for native-ad and search launches, routes at once if OffersSdk.offerConfig is already set
 * and finishes if it is not. Routing picks the first fragment from the extras, and later view
 * model events drive navigation, errors, the refresh spinner and finishing with a result. Errors
 * reported through the shared companion subject, including those from the global RxJava handler
 * installed here, go out as broadcasts, and so do impression analytics.
 */
package com.atm.sdk.offers.activities

import app.offers.model.ImpressionAnalyticsModel
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.provider.FontRequest
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.recyclerview.widget.RecyclerView
import app.navigation.BaseActivity
import com.atm.sdk.offers.fragments.RewardsPortalCategoryFragment
import com.atm.sdk.offers.fragments.RewardsPortalFragment
import com.atm.sdk.offers.fragments.RewardsPortalOfferDetailFragment
import com.atm.sdk.offers.fragments.RewardsPortalSearchFragment
import com.atm.sdk.offers.viewmodels.ATMOffersViewModel
import com.atm.sdk.offers.viewmodels.OfferEvent
import com.atm.sdk.shared.models.OfferPortalConfig
import offers.OffersSdk
import core.R
import app.ui.binding2.CoordinatorRefreshBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import app.graphql.types.PartnerOfferCtaClickBehavior
import org.json.JSONObject
import org.koin.androidx.fragment.android.setupKoinFragmentFactory
import org.koin.androidx.viewmodel.ext.android.viewModel
import surveys.portal.SurveysPortalFragment
import app.ui.util.callPhone
import app.ui.util.openLink
import app.ui.util.openLinkOrReport
import app.ui.util.styleSwipeRefreshLayout

class ATMOffersActivity : BaseActivity() {

    /**
     * Value handed to callPhone when the permission result for request code 1024 grants access; it
     * is cleared on any result for that code.
     */
    private var pendingRequest: String? = null
    /**
     * Set once a partner offer is opened. onResume calls deleteConfig(false) only when this is
     * set, no fragment is current and the launch carried an offer id.
     */
    private var offerScreenShown = false

    /**
     * Holds the error subscription and is cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()
    private val scope = CoroutineScope(SupervisorJob())

    // Errors reported through the companion are forwarded as broadcasts
    private val errorDisposable = errorSubject
        .observeOn(Schedulers.io())
        .retry(100)
        .subscribe({ broadcastError(it as Exception) }, { broadcastError(it as Exception) })

    /**
     * Property initializers and init blocks run in declaration order, so errorDisposable already
     * exists here. errorSubject is a PublishSubject, so errors reported before this subscription
     * are not replayed, and every live instance receives each later error.
     */
    init {
        disposables.add(errorDisposable)
    }

    /**
     * Picks the first screen from the launch extras in a fixed priority: tag id, then category id
     * (with the offer id passed along as the label), then a lone offer id, then the surveys flag,
     * then the search flag, and Home last. A lone offer id navigates nowhere here and goes to the
     * view model with the served impression id instead. For example, an intent with both a tag id
     * and an offer id opens the tag search and ignores the offer id.
     */
    private fun routeInitialScreen() {
        val offerId = deeplinkOfferId
        val categoryId = deeplinkCategoryId
        val tagId = getTagId()
        if (tagId != null) {
            showScreen(OffersRoute.SearchQuery(tagId))
        } else if (categoryId != null) {
            showScreen(OffersRoute.CategorySelected(categoryId, offerId))
        } else if (offerId != null) {
            viewModel.deepLinkOffer(offerId, servedImpressionId)
        } else if (startForSurveys) {
            showScreen(OffersRoute.Surveys(isDemographicsComplete))
        } else if (isSearch) {
            showScreen(OffersRoute.Search)
        } else {
            showScreen(OffersRoute.Home)
        }
    }

    /**
     * setReplaceAll(true) makes EmojiCompat replace every emoji it supports, not only those the
     * system font cannot draw.
     */
    private fun initEmojiCompat() {
        val config = FontRequest("com.google.android.gms.fonts", "com.google.android.gms", "Noto Color Emoji Compat", R.array.com_google_android_gms_fonts_certs)
        val emojiConfig = FontRequestEmojiCompatConfig(this, config)
            .setReplaceAll(true)

        EmojiCompat.init(emojiConfig)
    }

    /**
     * Pull-to-refresh stays disabled, so the spinner only moves when viewModel.loading changes.
     */
    private fun setupSwipeRefresh() {
        binding.refreshLayout.apply {
            styleSwipeRefreshLayout()
            isEnabled = false
        }
    }

    /**
     * Each observer ignores null and writes null back after handling a value. LiveData replays its
     * last value to a newly attached observer, for example after rotation, so without the reset an
     * error, event or config would be handled again.
     */
    private fun observeViewModelEvents() {
        viewModel.errors.observe(this) {
            if (it == null) {
                return@observe
            }
            showError(it)
            viewModel.errors.value = null
        }

        viewModel.offerEvents.observe(this) {
            if (it == null) {
                return@observe
            }
            when (it) {
                is OfferEvent.Dismissed -> {
                    // After a dismissal only a visible SurveysPortalFragment reloads; other
                    // screens ignore the event.
                    val current = currentFragment()
                    if (current is SurveysPortalFragment) {
                        current.refreshData()
                    }
                }
                is OfferEvent.PartnerOfferSelected -> showScreen(OffersRoute.PartnerSelected(it.partnerOffer))
                is OfferEvent.FlagChanged -> {
                    OffersSdk.offerConfig = null
                    // A true flag finishes with RESULT_OK; false finishes without setting a
                    // result.
                    finishWithResult(it.flag)
                }
            }
            viewModel.offerEvents.value = null
        }

        viewModel.offerPortalConfig.observe(this) {
            if (it == null) {
                return@observe
            }
            routeInitialScreen()
            viewModel.offerPortalConfig.value = null
            // Routing runs only for the first config that arrives, because the observer is removed
            // after it, so later config updates do not navigate again.
            viewModel.offerPortalConfig.removeObservers(this@ATMOffersActivity)
        }

        viewModel.loading.observe(this) {
            if (it == null) {
                return@observe
            }
            binding.refreshLayout.isRefreshing = it
            viewModel.loading.value = null
        }
    }

    /**
     * Clearing OffersSdk.offerConfig means a later native-ad or search launch without a fresh
     * config finishes instead of routing. Only success sets RESULT_OK; otherwise the caller gets
     * the default RESULT_CANCELED.
     */
    fun finishWithResult(success: Boolean) {
        OffersSdk.offerConfig = null
        if (success) {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    /**
     * Maps each route to one navigate call; Close and FilterToggled do nothing here.
     * CategorySelected passes its label as the fragment's offerId, which is where
     * routeInitialScreen puts the deep-linked offer id.
     */
    fun showScreen(screen: OffersRoute) {
        when (screen) {
            is OffersRoute.Home -> navigate(RewardsPortalFragment.createDefault())
            OffersRoute.Search -> navigate(RewardsPortalSearchFragment.createFragmentInfo())
            is OffersRoute.CategorySelected -> navigate(RewardsPortalFragment.newInstance(categoryId = screen.categoryId, offerId = screen.label))
            is OffersRoute.Surveys -> navigate(SurveysPortalFragment.newInstance(screen.isComplete))
            is OffersRoute.PartnerSelected -> {
                // Set before either branch, so the onResume check also covers offers that open a
                // URL instead of the detail screen.
                offerScreenShown = true
                // Offers flagged skipOfferDetails go straight to their CTA URL using their own
                // click behavior. The others open the detail screen with fromSearch false and with
                // the amounts turned into strings.
                if (screen.partnerOffer.skipOfferDetails) {
                    openUrl(screen.partnerOffer.details.ctaUrl, screen.partnerOffer.ctaClickBehavior)
                }  else {
                    navigate(
                        RewardsPortalOfferDetailFragment.newInstance(
                            servedImpressionId = screen.partnerOffer.servedImpressionId,
                            partner = screen.partnerOffer.partner,
                            offerId = screen.partnerOffer.id,
                            hasAmount = screen.partnerOffer.partnerOfferPotentialReward.hasPositiveAmount,
                            fromSearch = false,
                            amount = screen.partnerOffer.partnerOfferPotentialReward.amount.toString(),
                            originalAmount = screen.partnerOffer.partnerOfferPotentialReward.originalAmount.toString(),
                            categoryId = this.deeplinkCategoryId
                        )
                    )
                }
            }
            OffersRoute.Close, is OffersRoute.FilterToggled -> Unit
            is OffersRoute.SearchQuery -> navigate(RewardsPortalFragment.newInstance(categoryId = null, tagId = screen.query))
        }
    }

    /**
     * WEBVIEW opens WebViewActivity, EXTERNAL_BROWSER uses openLinkOrReport, and INTERNAL_BROWSER
     * and any other value use openLink with this activity as both context and last argument.
     */
    fun openUrl(url: String, clickBehavior: PartnerOfferCtaClickBehavior) {
        when(clickBehavior) {
            PartnerOfferCtaClickBehavior.WEBVIEW -> WebViewActivity.start(this, url)
            PartnerOfferCtaClickBehavior.EXTERNAL_BROWSER -> openLinkOrReport(this, url)
            PartnerOfferCtaClickBehavior.INTERNAL_BROWSER -> openLink(this, url, this)
            else -> openLink(this, url, this)
        }
    }

    /**
     * The launch helpers and the error channel are static, so callers and ErrorLogger can reach
     * them without an activity instance.
     */
    companion object Factory {

        /**
         * Shared by all instances. A PublishSubject only delivers to current subscribers, so an
         * error reported while no activity is subscribed is dropped.
         */
        private val errorSubject = PublishSubject.create<Throwable>()

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this. A null id is stored as a
         * null extra and read back as absent, so routeInitialScreen falls through to the next
         * option.
         */
        fun start(
            context: Context,
            config: OfferPortalConfig,
            offerId: String?,
            categoryId: String?,
            tagId: String?,
            resetTutorial: Boolean
        ) {
            val intent = Intent(context, ATMOffersActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("extra_offers_config", config)
            intent.putExtra("extra_offers_deeplink_offer_id", offerId)
            intent.putExtra("extra_offers_deeplink_category_id", categoryId)
            intent.putExtra("extra_offers_tag_id", tagId)
            intent.putExtra("extra_offers_reset_tutorial", resetTutorial)
            context.startActivity(intent)
        }

        /**
         * Native-ad launch: onCreate skips upsertConfig and routes only if OffersSdk.offerConfig
         * is already set. The served impression id goes to viewModel.deepLinkOffer together with
         * the offer id.
         */
        fun startForNativeAd(context: Context, config: OfferPortalConfig, offerId: String?, servedImpressionId: String?) {
            val intent = Intent(context, ATMOffersActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("extra_offers_config", config)
            intent.putExtra("extra_is_native_ad", true)
            intent.putExtra("extra_offers_deeplink_offer_id", offerId)
            intent.putExtra("extra_offers_served_impression_id", servedImpressionId)
            context.startActivity(intent)
        }

        /**
         * Search launch: like the native-ad path it needs an existing OffersSdk.offerConfig.
         * Because isSearch is true, back from the search fragment asks it to pop the transaction.
         */
        fun startForSearch(context: Context, config: OfferPortalConfig) {
            val intent = Intent(context, ATMOffersActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("extra_offers_config", config)
            intent.putExtra("extra_is_search", true)
            context.startActivity(intent)
        }

        /**
         * No demographics extra is set, so the surveys screen gets false for it.
         */
        fun startForSurveys(context: Context, config: OfferPortalConfig) {
            val intent = Intent(context, ATMOffersActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("extra_offers_config", config)
            intent.putExtra("extra_start_for_surveys", true)
            context.startActivity(intent)
        }

        /**
         * The only launcher that goes through an ActivityResultLauncher and skips NEW_TASK, so
         * finishWithResult(true) delivers RESULT_OK back to the caller. Its demographics flag
         * reaches OffersRoute.Surveys.
         */
        fun startForSurveysForResult(
            activity: Activity,
            resultLauncher: ActivityResultLauncher<Intent>,
            isDemographicsComplete: Boolean,
            config: OfferPortalConfig
        ) {
            val intent = Intent(activity, ATMOffersActivity::class.java)
            intent.putExtra("extra_offers_config", config)
            intent.putExtra("extra_start_for_surveys", true)
            intent.putExtra("extra_has_activity_request_code", true)
            intent.putExtra("extra_surveys_is_demographics_complete", isDemographicsComplete)
            resultLauncher.launch(intent)
        }

        /**
         * Pushes the error into the shared subject; each subscribed activity then broadcasts it
         * from the io scheduler.
         */
        fun reportError(throwable: Throwable) {
            errorSubject.onNext(throwable)
        }
    }

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be read on the main
     * thread; it is first inflated by setContentView in onCreate.
     */
    private val binding: CoordinatorRefreshBinding by lazy(LazyThreadSafetyMode.NONE) {
        CoordinatorRefreshBinding.inflate(layoutInflater)
    }
    /**
     * Resolved lazily through Koin.
     */
    val viewModel: ATMOffersViewModel by viewModel()

    /**
     * The event name is always broadcast. Extra parameters are added as a JSON string only when
     * data is non-null.
     */
    fun sendImpressionAnalytics(impressionAnalyticsModel: ImpressionAnalyticsModel) {
        // Tracks through the view model before broadcasting. For example, data mapping "position"
        // to 3 becomes the extra string {"position":3}.
        viewModel.trackAnalytic(impressionAnalyticsModel)
        val analyticIntent = Intent("send_analytic_event")
        analyticIntent.putExtra(
            "atm_offers_analytic_event",
            impressionAnalyticsModel.name
        )
        impressionAnalyticsModel.data?.let {
            analyticIntent.putExtra(
                "atm_offers_analytic_event_extra_parameters",
                JSONObject(it.toMap()).toString()
            )
        }
        sendBroadcast(analyticIntent)
    }

    /**
     * For a CompositeException the message comes from its first inner exception, but the stack
     * trace is still the composite's own. A missing message becomes the text "null", because
     * toString is called on the nullable value. The payload is "MESSAGE: " plus the message, then
     * "STACKTRACE: " with one frame per line.
     */
    fun broadcastError(throwable: Throwable) {
        val broadcastIntent = Intent("send_error")
        var mesage = throwable.message.toString()
        if (throwable is CompositeException) {
            mesage = throwable.exceptions.firstOrNull()?.message.toString()
        }
        broadcastIntent.putExtra("atm_offers_error", "MESSAGE: $mesage \nSTACKTRACE: ${ throwable.stackTrace.joinToString("\n") }")
        sendBroadcast(broadcastIntent)
    }

    /**
     * RewardsPortalFragment and SurveysPortalFragment take over back: one flushes impressions and
     * the other requests a refresh, and neither reaches super, so back does not close the activity
     * from those screens. On the offer detail screen, a launch with an offer id and no category id
     * first calls deleteConfig(false). The other listed fragments run their hook and then fall
     * through to the default back handling.
     */
    override fun onBackPressed() {
        when(val current = currentFragment()) {
            is RewardsPortalFragment -> {
                current.flushImpressions(true)
                return
            }
            is RewardsPortalOfferDetailFragment -> if (deeplinkCategoryId == null && deeplinkOfferId != null) viewModel.deleteConfig(false)
            is RewardsPortalCategoryFragment -> current.onSearchClosed()
            is RewardsPortalSearchFragment -> current.openOffersScreen(shouldPopUpTransaction = isSearch)
            is SurveysPortalFragment -> {
                current.requestRefresh()
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * These getters read the intent on each access and are never cached.
     */
    private val deeplinkCategoryId: String?
        get() = intent.getStringExtra("extra_offers_deeplink_category_id")

    private val deeplinkOfferId: String?
        get() = intent.getStringExtra("extra_offers_deeplink_offer_id")

    private fun getTagId(): String? = intent.getStringExtra("extra_offers_tag_id")

    /**
     * A missing id becomes an empty string, so deepLinkOffer always receives a non-null value.
     */
    private val servedImpressionId: String
        get() = intent.getStringExtra("extra_offers_served_impression_id") ?: ""

    private val isDemographicsComplete: Boolean
        get() = intent.getBooleanExtra("extra_surveys_is_demographics_complete", false)

    private val resetTutorial: Boolean
        get() = intent.getBooleanExtra("extra_offers_reset_tutorial", false)

    private val isNativeAd: Boolean
        get() = intent.getBooleanExtra("extra_is_native_ad", false)

    private val isSearch: Boolean
        get() = intent.getBooleanExtra("extra_is_search", false)

    private val startForSurveys: Boolean
        get() = intent.getBooleanExtra("extra_start_for_surveys", false)

    /**
     * Results for request code 1024 settle the pending call. The pending value is dropped whether
     * the permission is granted or not, so a later result cannot reuse it.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1024) {
            // An empty grantResults array, which Android delivers when the request is interrupted,
            // counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone(this, pendingRequest)
                pendingRequest = null
            } else {
                pendingRequest = null
            }
        }
    }

    /**
     * On return to the activity, deleteConfig(false) runs when an offer was opened, no fragment is
     * current and the launch carried an offer id.
     */
    override fun onResume() {
        super.onResume()
        val current = currentFragment()
        if (offerScreenShown && current == null && deeplinkOfferId != null) {
            viewModel.deleteConfig(false)
        }
    }

    /**
     * Disposes the error subscription, so a destroyed activity stops broadcasting errors.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    fun setTrackingEnabled(enabled: Boolean) {
        viewModel.deleteConfig(enabled)
    }

    /**
     * setupKoinFragmentFactory must run before super.onCreate so that fragments restored from
     * saved state are built by Koin's factory.
     */
    @SuppressLint("MissingSuperCall")
    override fun onCreate(bundle: Bundle?) {
        setupKoinFragmentFactory()
        super.onCreate(bundle)
        applyStatusBarStyle(false)

        setContentView(binding.root)

        // RxJavaPlugins holds one process-wide handler, so each onCreate replaces the previous
        // one; errors pass through ErrorLogger to reportError.
        initErrorHandling()
        initEmojiCompat()

        val config = intent.extras?.getParcelable<OfferPortalConfig>("extra_offers_config")
        setupSwipeRefresh()
        observeViewModelEvents()
        // Only on a fresh start; after recreation the saved fragments and the view model are
        // reused. A normal launch upserts the config and routes later in the offerPortalConfig
        // observer, and does nothing if the config extra is missing. Native-ad and search launches
        // need an existing OffersSdk.offerConfig and finish at once without one.
        if (bundle == null) {
            if (resetTutorial) {
                viewModel.resetTutorial()
            }
            if (!isNativeAd && !isSearch) {
                config?.let { viewModel.upsertConfig(it) }
            } else if (OffersSdk.offerConfig != null) {
                routeInitialScreen()
            } else {
                finish()
            }
        }
    }

    fun advanceTutorialStep(tutorialStepId: String) {
        viewModel.setTutorialStepComplete(tutorialStepId)
    }

    fun dismissTutorial() {
        viewModel.skipTutorial()
    }

    /**
     * The view model decides which impressions to track. The defaults give a null list and turn
     * off forcing, scrolling and initial load.
     */
    fun submitOfferViews(
        offerViewsList: List<Pair<ImpressionAnalyticsModel, RecyclerView.ViewHolder>>,
        list: List<ImpressionAnalyticsModel>? = null,
        forceTrack: Boolean = false,
        isScrolling: Boolean = false,
        isInitialLoad: Boolean = false
    ) {
        viewModel.processAndTrackOfferImpressions(offerViewsList, list, forceTrack, isScrolling, isInitialLoad)
    }

    private fun initErrorHandling() {
        val errorLogger = ErrorLogger()
        RxJavaPlugins.setErrorHandler { t ->
            errorLogger.invoke(t)
        }
    }
}
