/*
 * Shows the earn screen as Compose content inside a fragment layout, and passes most UI callbacks
 * on to EarnViewModel or to the hosting DashboardActivity. onViewCreated builds the Compose tree
 * and subscribes to two LiveData streams. onResume then loads either one question container, when
 * an id argument was supplied, or the default earn content. onPause hands the drained impression
 * trackers to the activity. Both observers reset their LiveData to null after acting, so each
 * emitted value is handled once.
 */
package earn.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import id.ActionButtonListener
import app.common.viewmodel.viewBinding
import app.earn.brandmatch.EarnScreen
import app.offers.model.ImpressionAnalyticsModel
import com.atm.atm.databinding.FragmentGenericComposeViewBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.earn.viewmodels.EarnViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity.Nav
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import com.atm.atm.shared.util.getIntegerPreference
import com.atm.atm.shared.util.saveIntPreference
import javax.inject.Inject
import offers.OfferClickListener

class EarnFragment : BaseFragment(R.layout.fragment_generic_compose_view), ActionButtonListener, OfferClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily so viewModelFactory is read only on first use, after injection has filled it;
     * the instance is scoped to this fragment.
     */
    private val viewModel: EarnViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(EarnViewModel::class.java)
    }

    private val binding by viewBinding(FragmentGenericComposeViewBinding::bind)

    /**
     * Null for instances built by defaultInstance, which attaches no arguments; onResume uses that
     * to choose which content to load.
     */
    val questionContainerId: String? get() = arguments?.getString(EXTRA_QUESTION_CONTAINER_ID)

    private fun observeViewModel() {
        observeErrors(viewModel.error)

        // A non-null bid id opens the rewards portal and ends the loading state. Resetting to null
        // afterwards stops a re-subscription, such as after view recreation, from opening the
        // portal again.
        viewModel.partnerBidId.observe(viewLifecycleOwner) { dapId ->
            dapId?.let {
                (activity as DashboardActivity).openRewardsPortalWithParams(dapId,
                    placementId = "11d35fc5-fb8d-4699-9265-d99ee16cb95b")
                viewModel.setLoadingState(false)
                viewModel.partnerBidId.value = null
            }
        }

        // Any non-null value, true or false, closes the screen; the value is then cleared so the
        // close is not repeated.
        viewModel.hasMoreQuestions.observe(viewLifecycleOwner) { hasMore ->
            hasMore?.let {
                (activity as? DashboardActivity)?.onBackPressed()
                viewModel.hasMoreQuestions.value = null
            }
        }
    }

    /**
     * Runs on every pause, so trackers collected since the last drain reach the activity's survey
     * list each time the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        val currentActivity = activity as DashboardActivity
        currentActivity.updateSurveyList(viewModel.drainImpressionTrackers())
    }

    /**
     * Reloads on every resume, including a return from screens opened here, such as the rewards
     * portal.
     */
    override fun onResume() {
        super.onResume()
        questionContainerId?.let {
            viewModel.editQuestionContainer(it)
        } ?: run {
            viewModel.initEarn()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? DashboardActivity)?.setBottomBarVisible(false)
        setupComposeContent()
        observeViewModel()
    }

    private fun setupComposeContent() {
        binding.composeView.setContent {
            EarnScreen(
                earnState = viewModel.uiState,
                isLoading = viewModel.loadingState,
                showSkeleton = viewModel.initializing,
                showDelayedRun = viewModel.shouldShowEmpty,
                offerClickListener = this,
                onYesResponses = { questionContainerId, surveyResponses ->
                    viewModel.answerQuestionsCoroutines(questionContainerId, surveyResponses)
                    viewModel.publishEvent("add_data_element_complete")
                },
                onNoResponses = { _, surveyResponses ->
                   viewModel.updateQuestionsCoroutines(surveyResponses)
                },
                onTrackEvent = { questionContainerId ->
                    viewModel.skipQuestionContainer(questionContainerId)
                },
                onAnswer = { dapId, response ->
                    viewModel.respondToPartnerBid(dapId, response)
                },
                onComplete = {
                    context?.let {
                        // A missing preference counts as 0, so the first completion stores 1 and
                        // the next stores 2.
                        var viewCount = getIntegerPreference(it, "data_dating_congrats_view_count")
                            ?: 0
                        viewCount++
                        saveIntPreference(
                            it, "data_dating_congrats_view_count",
                            viewCount
                        )
                    }
                },
                onPartnerSelected = { featuredOffer, planCategory ->
                    viewModel.publishEvent(
                        eventName = "button_tap.earn_more_offer",
                        data = mapOf(
                            "matched" to featuredOffer.myResponse.isAccepted.toString(),
                            "offer_type" to "Deal",
                            "partner_name" to featuredOffer.partner.name,
                            "category_id" to planCategory
                        ),
                        partnerOfferId = featuredOffer.id,
                        partnerId = featuredOffer.partner.id,
                        servedImpressionId = featuredOffer.servedImpressionId
                    )

                    if ( featuredOffer.skipOfferDetails ) {
                        // Offers that skip the details screen open their CTA url directly.
                        val deepLink = featuredOffer.details.ctaUrl
                        (activity as? DashboardActivity)?.handleBrazeClick(deepLink, featuredOffer.ctaClickBehavior)
                    } else {
                        // Offers that show details are routed through the app's navigator. For
                        // offer id 42 the link carries offer_id=42 followed by the fixed placement
                        // id.
                        val deepLink = "exampleapp://app_navigator/?nav=rewards&offer_id=" + featuredOffer.id +
                            "&placement_id=f9f8897e-6066-4991-be2a-fdad5078131b"

                        (activity as? DashboardActivity)?.openDeepLink(deepLink)
                    }
                },
                onAddDataTap = {
                    (activity as? DashboardActivity)?.openRewardsPortalDefault()
                    (activity as? DashboardActivity)?.onBackPressed()
                },
                onTrackState = {
                    viewModel.publishEvent(it)
                },
                onClose = {
                    viewModel.publishEvent("earn_money_exit")
                    (activity as? DashboardActivity)?.onBackPressed()
                }
            )
        }
    }

    /**
     * Offer cards report impressions through this listener method, which passes them straight to
     * the view model.
     */
    override fun logImpression(impressionAnalyticsModel: ImpressionAnalyticsModel) {
        viewModel.trackImpression(impressionAnalyticsModel)
    }

    override fun recordServedImpression(
        servedImpressionId: String,
        totalScreenTime: Float,
        visible: Boolean,
        lastUpdated: Long
    ) {
        // Updates the tracker keyed by servedImpressionId with screen time and visibility; onPause
        // later collects these through drainImpressionTrackers.
        viewModel.updateImpressionTracker(
            servedImpressionId,
            totalScreenTime,
            visible,
            lastUpdated
        )
    }

    companion object {
        private const val EXTRA_QUESTION_CONTAINER_ID = "question_container_id"
        /**
         * A getter, so each access builds a new EarnFragment wrapped in a Nav with the same tag,
         * flag, slide-in transition and expanded mode.
         */
        val defaultInstance get() = Nav(
            EarnFragment(), "EarnFragment", true, FragmentTransition.SlideInBottom,
            ViewMode.Expanded
        )

        /**
         * Sets the container id as an argument, so onResume edits that container instead of
         * calling initEarn.
         */
        fun newInstance(questionContainerId: String) = Nav(
            EarnFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_QUESTION_CONTAINER_ID, questionContainerId)
                }
            }, "EarnFragment", true, FragmentTransition.SlideInBottom,
            ViewMode.Expanded
        )
    }
}
