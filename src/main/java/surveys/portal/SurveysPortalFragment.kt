/*
 * Shows a list of surveys that SurveysPortalViewModel supplies through LiveData, and sends
 * impression and webview-exit analytics through the host ATMOffersActivity. onViewCreated wires
 * the inset, refresh and click listeners, then subscribes to the view model. onResume sends a
 * screen-view event and loads surveys. If a survey was opened through CustomTabsPackageResolver,
 * onResume also reports the time spent outside the app and shows a return modal. Every activity
 * cast assumes the host is ATMOffersActivity, so hosting this fragment anywhere else throws
 * ClassCastException.
 */
package surveys.portal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import app.navigation.BaseActivity
import app.navigation.BaseFragment
import app.navigation.TransactionBehavior
import app.navigation.Transition
import app.navigation.viewBinding
import listeners.ListItemLifecycleListener
import app.offers.model.ImpressionAnalyticsModel
import app.ui.util.dpToPx
import app.ui.util.openLinkOrFallback
import app.ui.util.setVisible
import app.ui.util.styleSwipeRefreshLayout
import com.atm.sdk.R
import com.atm.sdk.databinding.FragmentSurveysPortalBinding
import com.atm.sdk.offers.activities.ATMOffersActivity
import com.atm.sdk.offers.fragments.ATMInfoModalContentModel
import com.atm.sdk.offers.fragments.ATMInfoModalType
import com.atm.sdk.offers.fragments.InfoModalFragment
import com.atm.sdk.surveys.activities.SurveyWebViewActivity
import com.atm.sdk.surveys.viewmodels.SurveysPortalNavigation
import com.atm.sdk.surveys.viewmodels.SurveysPortalViewModel
import customtabs.CustomTabsPackageResolver
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date
import java.util.LinkedHashMap

class SurveysPortalFragment : BaseFragment(R.layout.fragment_surveys_portal), ListItemLifecycleListener {

    val viewModel: SurveysPortalViewModel by viewModel()
    private val binding by viewBinding(FragmentSurveysPortalBinding::bind)
    /**
     * Only requestRefresh sets this, and nothing here resets it. Once it is true, ShowOffers and
     * Tracking pass false instead of !isProfilingComplete.
     */
    private var refreshRequested = false

    /**
     * Receives the result of the SurveyWebViewActivity launched from the OpenSurvey branch. The
     * exit event is sent only on RESULT_OK.
     */
    private val offersLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                val params = LinkedHashMap<String, String>()
                // The time is kept only if the result carries it as a String extra. Otherwise the
                // event data holds only offer_type.
                data?.extras?.getString("total_webview_time")?.let { totalWebviewTime ->
                    params["total_webview_time"] = totalWebviewTime
                }
                params["offer_type"] = "Survey"
                (activity as ATMOffersActivity).sendImpressionAnalytics(
                    ImpressionAnalyticsModel(
                        name = "button_tap.exit_offer_webview",
                        servedImpressionId = data?.extras?.getString("servedImpressionId"),
                        data = params
                    )
                )
            }
        }

    /**
     * Items report each tracked impression here. The view model keeps the pair, and ShowOffers
     * later hands the pairs to the activity through takeViewHolderPairs.
     */
    override fun onImpressionTracked(
        impressionAnalyticsModel: ImpressionAnalyticsModel,
        viewHolder: RecyclerView.ViewHolder,
    ) {
        viewModel.addUniqueViewHolder(Pair(impressionAnalyticsModel, viewHolder))
    }

    companion object {
        private const val EXTRA_IS_PROFILING_COMPLETE = "extra_is_demographics_complete"

        /**
         * The flag travels in the fragment arguments, so it survives fragment recreation. It is
         * read back through isProfilingComplete.
         */
        fun newInstance(isProfilingComplete: Boolean) =
            BaseActivity.Nav(
                SurveysPortalFragment().apply {
                    arguments = Bundle().apply { putBoolean(EXTRA_IS_PROFILING_COMPLETE, isProfilingComplete) }
                },
                "SurveysPortalFragment",
                true,
                Transition.SlideLeft,
                TransactionBehavior.Replace
            )
    }

    init {
        // Runs at construction, before any view exists.
        setLightStatusBar(false)
    }

    /**
     * Reads false when arguments are missing or the key is absent.
     */
    private val isProfilingComplete: Boolean
        get() = arguments?.getBoolean(EXTRA_IS_PROFILING_COMPLETE, false) ?: false

    private fun setupListeners() {
        // The top padding takes the system-bar top inset. The bottom padding adds 100dp above the
        // navigation-bar inset while profiling is incomplete, because the unlock banner is shown
        // only in that case. For example, a 63 px navigation bar plus dpToPx(100f) giving 300 px
        // yields 363 px.
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout) { view, windowInsets ->
            with(windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())) {
                view.setPadding(
                    0,
                    top,
                    0,
                    windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom + dpToPx(if (!isProfilingComplete) 100f else 0f, resources),
                )
            }
            // The banner keeps 24dp/16dp padding and also clears the navigation bar, so its
            // content stays above it.
            binding.flUnlockPaidSurveys.setPadding(
                dpToPx(24f, resources),
                dpToPx(16f, resources),
                dpToPx(24f, resources),
                windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom + dpToPx(16f, resources)
            )
            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
        binding.srlBaseListLoader.styleSwipeRefreshLayout()
        binding.srlBaseListLoader.setOnRefreshListener {
            // Pull-to-refresh asks the view model with isRefreshing false before reloading, while
            // the banner tap below passes true.
            setLoadingState(isRefreshing = false, force = false)
            loadSurveys()
        }
        binding.trailingIcon.setOnClickListener {
            (activity as ATMOffersActivity).onBackPressed()
        }
        binding.flUnlockPaidSurveys.setOnClickListener {
            setLoadingState(isRefreshing = true, force = false)
        }
    }

    fun refreshData() {
        viewModel.clearAndNavigateBack()
    }

    // Each observed value is cleared after handling so it is consumed only once.
    private fun observeViewModel() {
        // The fragment passes viewLifecycleOwner, so observers are dropped with the view and
        // re-added on each onViewCreated.
        viewModel.listItems.observe(viewLifecycleOwner) { consumable ->
            if (consumable != null) {
                binding.offersList.submitItems(consumable)
                // Nulling the value prevents a recreated view from resubmitting the same items.
                viewModel.listItems.value = null
            }
        }

        viewModel.messages.observe(viewLifecycleOwner) { message ->
            if (message != null) {
                // The banner's visibility is only updated when a message arrives, and it is shown
                // when profiling is incomplete.
                binding.flUnlockPaidSurveys.setVisible(!isProfilingComplete)
                binding.subtitleText.text = message
                viewModel.messages.value = null
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) { consumable ->
            if (consumable != null) {
                binding.srlBaseListLoader.isRefreshing = consumable
                viewModel.loading.value = null
            }
        }
        viewModel.navigation.observe(viewLifecycleOwner) { consumable ->
            if (consumable != null) {
                when (consumable) {
                    is SurveysPortalNavigation.OpenSurvey -> {
                        // Records on the shared CustomTabsPackageResolver object that a survey was
                        // opened, with its start time in milliseconds and its impression id.
                        // onResume checks isBound to detect the return.
                        with(CustomTabsPackageResolver) {
                            isBound = true
                            timestamp = Date().time
                            consumable.servedImpressionId?.let { servedImpressionId ->
                                cache["servedImpressionId"] = servedImpressionId
                            }
                        }
                        val launchUrl = consumable.url
                        // The lambda launches SurveyWebViewActivity through offersLauncher. In
                        // that path the exit is reported by the launcher callback instead of
                        // showExitDialog.
                        openLinkOrFallback(context, launchUrl, activity) {
                            SurveyWebViewActivity.launch(
                                activity as ATMOffersActivity,
                                consumable.servedImpressionId,
                                launchUrl,
                                offersLauncher
                            )
                        }
                    }

                    is SurveysPortalNavigation.ShowOffers -> with(activity as ATMOffersActivity) {
                        // Takes the collected view-holder pairs out of the view model. The last
                        // argument is true only while profiling is incomplete and no refresh was
                        // requested.
                        submitOfferViews(this@SurveysPortalFragment.viewModel.takeViewHolderPairs(), null, consumable.initFromUnqualifiedCta, consumable.initFromSurveysScreen, !isProfilingComplete && !refreshRequested)
                    }

                    is SurveysPortalNavigation.Reload -> setLoadingState(
                        isRefreshing = false,
                        force = true
                    )

                    // Uses the same condition as ShowOffers.
                    SurveysPortalNavigation.Tracking -> (activity as ATMOffersActivity).setTrackingEnabled(!isProfilingComplete && !refreshRequested)
                }
                viewModel.navigation.value = null
            }
        }
        viewModel.analyticsEvents.observe(viewLifecycleOwner) { consumable ->
            if (consumable != null) {
                (activity as ATMOffersActivity).sendImpressionAnalytics(consumable)
                viewModel.analyticsEvents.value = null
            }
        }
    }

    private fun loadSurveys() {
        // Passes the fragment, which implements ListItemLifecycleListener, into the fetch. It then
        // asks the view model to check visibility of the view holders it holds.
        viewModel.fetchSurveys(isProfilingComplete, this)
        viewModel.checkViewHoldersAreVisible()
    }

    private fun setLoadingState(isRefreshing: Boolean, force: Boolean) {
        viewModel.checkIfCanTrackOfferImpressions(isRefreshing, force)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        observeViewModel()
    }

    /**
     * Runs on first display and again on each return from a survey opened externally.
     */
    override fun onResume() {
        super.onResume()
        (activity as ATMOffersActivity).sendImpressionAnalytics(
            ImpressionAnalyticsModel(
                name = "screen_view.survey",
                data = mapOf("qualified" to isProfilingComplete.toString()),
            )
        )
        loadSurveys()
        // isBound is still true only if OpenSurvey set it and no showExitDialog has run since.
        if (CustomTabsPackageResolver.isBound) {
            showExitDialog()
        }
    }

    /**
     * The flag stays set for the fragment's lifetime, which changes the tracking flag sent in
     * later ShowOffers and Tracking events.
     */
    fun requestRefresh() {
        refreshRequested = true
        setLoadingState(isRefreshing = true, force = false)
    }

    private fun showExitDialog() {
        CustomTabsPackageResolver.let {
            // isBound is cleared first so that later resumes do not show the dialog again.
            it.isBound = false
            if (it.isReady) {
                val servedImpressionId = it.cache["servedImpressionId"]
                val time = Date().time
                // Elapsed seconds are computed from the stored millisecond timestamp. For example,
                // a survey opened 45,500 ms ago gives 45.5. A null timestamp falls back to now and
                // gives 0.0.
                val totalWebviewTime = (time - (it.timestamp ?: time)).div(1000f)
                (activity as ATMOffersActivity).sendImpressionAnalytics(
                    ImpressionAnalyticsModel(
                        name = "button_tap.exit_offer_webview",
                        servedImpressionId = servedImpressionId,
                        data = mapOf(
                            Pair("total_webview_time", totalWebviewTime.toString()),
                            Pair("offer_type", "Survey")
                        )
                    )
                )
            }
            // The resolver is reset whether or not the exit event was sent.
            it.reset()
        }
        // The return modal is built and shown on every return detected by onResume, even when
        // isReady was false and no exit event was sent.
        val surveyInfoModalContentModel = ATMInfoModalContentModel(
            ATMInfoModalType.SurveyReturn,
            getString(R.string.survey_return_question),
            getString(R.string.survey_return_question_blurb),
            null,
            getString(R.string.dismiss),
            R.drawable.ic_survey_return
        )
        (activity as ATMOffersActivity).navigate(
            InfoModalFragment.newInstance(
                surveyInfoModalContentModel
            )
        )
    }
}
