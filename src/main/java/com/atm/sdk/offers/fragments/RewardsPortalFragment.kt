/*
 * Hosts the rewards portal as a Compose screen inside a view-binding layout and turns the screen's
 * callbacks into navigation, tutorial steps and analytics events. Callbacks write either an
 * OfferFilter into the view model's offerCategoriesLiveData or an ImpressionAnalyticsModel into
 * selectedOfferLiveData. Observers registered in observeViewModel act on the value and then set it
 * back to null, so each value is handled once. Deeplink arguments decide, on view creation and on
 * refresh, whether to jump to a category, load offers for a tag, or load all categories. Before
 * each navigation, flushImpressions hands the view model's collected impressions to the host
 * activity, which every `as` cast here requires to be an ATMOffersActivity.
 */
package com.atm.sdk.offers.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.navigation.BaseActivity
import app.navigation.BaseFragment
import app.navigation.TransactionBehavior
import app.navigation.Transition
import app.navigation.viewBinding
import app.offers.OfferFilter
import offers.OfferClickListener
import app.offers.model.ImpressionAnalyticsModel
import app.offers.rewards.RewardsPortalScreen
import app.offers.rewards.filterLabel
import app.offers.tutorial.TutorialManager
import com.atm.sdk.R
import com.atm.sdk.databinding.FragmentComposeFullScreenGenericBinding
import com.atm.sdk.offers.activities.ATMOffersActivity
import com.atm.sdk.offers.viewmodels.RewardsPortalViewModel
import com.atm.sdk.shared.models.PartnerOfferTag
import com.atm.sdk.surveys.activities.SurveyWebViewActivity
import com.atm.sdk.surveys.data.models.Survey
import app.ui.util.openLinkOrFallback
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Passed to the Compose screen as its impression tracker, so logImpression and
 * recordServedImpression are called back from composed offer items.
 */
class RewardsPortalFragment : BaseFragment(R.layout.fragment_compose_full_screen_generic), OfferClickListener  {

    init {
        setLightStatusBar(lightStatusBar = false)
    }

    /**
     * Koin view model scoped to this fragment; it holds the loading, refreshing and offers state
     * and the impression buffers that flushImpressions drains.
     */
    private val viewModel by viewModel<RewardsPortalViewModel>()
    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created, as the Activity Result API requires. Its callback is empty, so a survey's result is
     * ignored here.
     */
    private val surveyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    private val binding by viewBinding(FragmentComposeFullScreenGenericBinding::bind)

    /**
     * Custom getters re-read the arguments on every access, so once clearDeeplinkArguments has run
     * they return null.
     */
    private val deeplinkCategoryId get() = arguments?.getString(EXTRA_DEEPLINK_CATEGORY_ID)
    private val deeplinkOfferId get() = arguments?.getString(EXTRA_DEEPLINK_OFFER_ID)
    private val deeplinkTagId get() = arguments?.getString(EXTRA_DEEPLINK_TAG_ID)

    /**
     * Category takes precedence over tag, and with neither, all categories are fetched. The offer
     * id is used only with a category: for category "c1" and offer "o9" the filter is
     * CategoryFilter("c1", title = "o9"), and the observer passes "o9" on as deeplinkOfferId.
     */
    private fun processDeeplink() {
        val offerId = deeplinkOfferId
        val categoryId = deeplinkCategoryId
        val tagId = deeplinkTagId
        if (categoryId != null) {
            // Only the category branch clears its arguments, before posting the filter, so a later
            // onViewCreated or refresh does not navigate to the same category again. A tag id
            // stays in the arguments, so a refresh re-fetches that tag.
            clearDeeplinkArguments()
            // The observer receives this value once the view lifecycle is started, and then
            // navigates to the category screen.
            viewModel.offerCategoriesLiveData.value =
                OfferFilter.CategoryFilter(categoryId, title = offerId)
        } else if (tagId != null) {
            // Only the tag id is known here, so the tag object argument is null; onTagClicked
            // passes the object instead.
            viewModel.fetchCategoriesAndOffersForTag(null, tagId)
        } else {
            viewModel.fetchOfferCategories()
        }
        // Runs on every branch, after the fetch or navigation request has been issued.
        viewModel.checkViewHoldersAreVisible()
    }

    private fun clearDeeplinkArguments() {
        arguments?.remove(EXTRA_DEEPLINK_CATEGORY_ID)
        arguments?.remove(EXTRA_DEEPLINK_OFFER_ID)
        arguments?.remove(EXTRA_DEEPLINK_TAG_ID)
    }

    /**
     * Drains the visible view holders and the pending impressions from the view model and submits
     * both through the activity. Every call in this file uses the default sendTracking of false.
     */
    fun flushImpressions(sendTracking: Boolean = false) {
        (activity as ATMOffersActivity).submitOfferViews(
            viewModel.drainVisibleHolders(),
            viewModel.drainPendingImpressions(),
            sendTracking,
        )
    }

    /**
     * The screen_view event is sent on each view creation. Content and observers are set up before
     * processDeeplink, so the filter it posts has an observer waiting.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as ATMOffersActivity).sendImpressionAnalytics(
            ImpressionAnalyticsModel(name = "screen_view.earn_more")
        )
        setupComposeContent()
        observeViewModel()
        processDeeplink()
    }

    private fun observeViewModel() {
        // selectedOfferLiveData works as a one-shot event: a non-null model is sent as analytics,
        // and the null written back re-triggers this observer, which the let then skips.
        viewModel.selectedOfferLiveData.observe(viewLifecycleOwner) { impressionAnalyticsModel ->
            impressionAnalyticsModel?.let {
                (activity as ATMOffersActivity).sendImpressionAnalytics(it)
                viewModel.selectedOfferLiveData.value = null
            }
        }

        // Same one-shot pattern for navigation. Any non-null OfferFilter is acted on, then
        // cleared, so a new observer attached to a recreated view does not replay the last
        // navigation.
        viewModel.offerCategoriesLiveData.observe(viewLifecycleOwner) { offerFilter ->
            offerFilter?.let {
                when (it) {
                    is OfferFilter.CategoryFilter -> {
                        // Impressions are flushed before leaving, so offers seen on this screen
                        // are submitted before the next screen appears.
                        flushImpressions()
                        (activity as ATMOffersActivity).navigate(
                            RewardsPortalCategoryFragment.createDestination(
                                categoryId = it.categoryId,
                                paginationAmount = it.limit,
                                deeplinkOfferId = it.title,
                                partnerOfferTag = it.tag
                            )
                        )
                    }

                    is OfferFilter.PartnerOfferFilter -> {
                        flushImpressions()
                        // Offer routing order: an attached survey wins, then skipOfferDetails
                        // opens the CTA URL directly, and otherwise the offer detail screen opens
                        // with the reward amounts passed as strings.
                        val offer = it.partnerOffer
                        val survey = offer.survey
                        if (survey != null) {
                            // The fragment-level launcher is used, so the survey result comes back
                            // to its empty callback.
                            openSurvey(survey, surveyLauncher)
                        } else if (offer.skipOfferDetails) {
                            (activity as ATMOffersActivity).openUrl(offer.details.ctaUrl, offer.ctaClickBehavior)
                        } else {
                            (activity as ATMOffersActivity).navigate(
                                RewardsPortalOfferDetailFragment.newInstance(
                                    offerId = offer.id,
                                    servedImpressionId = offer.servedImpressionId,
                                    partner = offer.partner,
                                    hasAmount = offer.partnerOfferPotentialReward.hasPositiveAmount,
                                    amount = offer.partnerOfferPotentialReward.amount.toString(),
                                    originalAmount = offer.partnerOfferPotentialReward.originalAmount.toString(),
                                    tag = it.tag,
                                    categoryId = deeplinkCategoryId
                                )
                            )
                        }
                    }

                    is OfferFilter.AllOffersFilter -> {
                        flushImpressions()
                        (activity as ATMOffersActivity).navigate(RewardsPortalSearchFragment.createFragmentInfo())
                    }

                    OfferFilter.NoOffersFilter -> {}
                }
                // Cleared after every branch, NoOffersFilter included, so the same filter is never
                // handled twice.
                viewModel.offerCategoriesLiveData.value = null
            }
        }

        observeErrors(viewModel.errorLiveData)
    }

    /**
     * Tag fields are added only when the current offers state has offers for a tag, and key and
     * label are each added only if non-null. The safe cast leaves a data value that is not a map
     * untouched, and the model is then queued in the view model.
     */
    override fun logImpression(impressionAnalyticsModel: ImpressionAnalyticsModel) {
        val tagData = viewModel.offersState.value.takeIf { it?.hasOffersForTag == true }
        tagData?.tagSelected?.key?.let { (impressionAnalyticsModel.data as? MutableMap<String, String>)?.set("tag_id", it) }
        tagData?.tagSelected?.label?.let { (impressionAnalyticsModel.data as? MutableMap<String, String>)?.set("tag", it) }
        viewModel.addImpressionTracker(impressionAnalyticsModel)
    }

    /**
     * Forwards a served impression's visibility and accumulated screen time to the view model,
     * which keeps them until flushImpressions drains them.
     */
    override fun recordServedImpression(servedImpressionId: String, totalScreenTime: Float, visible: Boolean, lastUpdated: Long) {
        viewModel.updateImpression(servedImpressionId = servedImpressionId, totalScreenTime = totalScreenTime, visible = visible, lastUpdated = lastUpdated)
    }

    /**
     * Every callback reads viewModel.offersState.value when it runs, not when content is set, so
     * analytics reflect the tag selected at tap time.
     */
    private fun setupComposeContent() {
        binding.composeView.setContent {
            RewardsPortalScreen(
                isLoading = viewModel.loadingState,
                isVisible = viewModel.refreshingState,
                contentModel = viewModel.offersState,
                impressionTrackerComposeListener = this,
                onHeaderClick = {
                    (activity as ATMOffersActivity).sendImpressionAnalytics(
                        ImpressionAnalyticsModel(name = "button_tap.earn_more_search")
                    )
                    viewModel.offerCategoriesLiveData.value = OfferFilter.AllOffersFilter
                },
                onCategorySelected = { category ->
                    val offerData = viewModel.offersState.value
                    val offersActivity = activity as ATMOffersActivity
                    val analytics = mutableMapOf(
                        "category_id" to category.id
                    )
                    if (offerData?.hasOffersForTag == true) {
                        // Tag analytics are added only while hasOffersForTag is true, matching the
                        // tag passed in the CategoryFilter below.
                        offerData?.tagSelected?.key?.let { analytics["tag_id"] = it }
                        offerData?.tagSelected?.label?.let { analytics["tag"] = it }
                    }
                    // Add tutorial analytics data if needed
                    if (TutorialManager.stepsLoaded) {
                        // The tutorial flag is consumed by the first category tap after it is set:
                        // that tap is marked is_tutorial and later taps are not.
                        TutorialManager.stepsLoaded = false
                        analytics["is_tutorial"] = true.toString()
                    }
                    offersActivity.sendImpressionAnalytics(
                        ImpressionAnalyticsModel(
                            name = "button_tap.earn_more_category_view_all",
                            data = analytics
                        )
                    )
                    val filter = OfferFilter.CategoryFilter(
                        categoryId = category.id,
                        limit = category.viewAllPaginationAmount,
                        tag = offerData.takeIf { it?.hasOffersForTag == true }?.tagSelected
                    )
                    viewModel.offerCategoriesLiveData.value = filter
                },
                onOfferAction = { offer, category ->
                    val offerData = viewModel.offersState.value
                    val impressionId = offer.servedImpressionId
                    val analytics = mutableMapOf(
                        "partner_name" to offer.partner.name,
                        "partner_id" to offer.partner.id,
                        "partner_offer_id" to offer.id,
                        "offer_type" to "Deal"
                    )
                    if (TutorialManager.stepsShown) {
                        // The tap counts as a tutorial tap only when the offer's category equals
                        // the tutorial target category. A null category also matches when
                        // targetTags or its categoryId is null, because Kotlin's == treats two
                        // nulls as equal.
                        val tutorialTargetStep = TutorialManager.targetTags?.categoryId
                        if (category == tutorialTargetStep) {
                            // The flag is cleared only on a match, so taps on other categories
                            // leave the tutorial pending.
                            TutorialManager.stepsShown = false
                            analytics["is_tutorial"] = true.toString()
                        }
                    }
                    if (offer.partnerOfferPotentialReward.hasPositiveAmount) {
                        // Amounts are sent only for offers with a positive reward; other offers
                        // carry no amount keys.
                        analytics["amount"] = offer.partnerOfferPotentialReward.amount.toString()
                        analytics["original_amount"] = offer.partnerOfferPotentialReward.originalAmount.toString()
                    }
                    if (offerData?.hasOffersForTag == true) {
                        // Same tag enrichment as category taps, so offer taps and category taps
                        // report the same tag fields.
                        offerData?.tagSelected?.key?.let { analytics["tag_id"] = it }
                        offerData?.tagSelected?.label?.let { analytics["tag"] = it }
                    }
                    category?.let { analytics["category_id"] = it }
                    viewModel.selectedOfferLiveData.value = ImpressionAnalyticsModel(
                        name = "button_tap.earn_more_offer",
                        servedImpressionId = impressionId,
                        data = analytics
                    )
                    viewModel.offerCategoriesLiveData.value = OfferFilter.PartnerOfferFilter(
                        partnerOffer = offer,
                        tag = offerData.takeIf { it?.hasOffersForTag == true }?.tagSelected
                    )
                },
                onTagToggled = { tag, isTutorial ->
                    onTagClicked(tag, isTutorial)
                },
                onFilterChanged = { sortOption ->
                    val offerData = viewModel.offersState.value
                    val eventLiveData = viewModel.selectedOfferLiveData
                    val analytics = mutableMapOf(
                        "sort_option" to sortOption.filterLabel()
                    )
                    if (offerData?.hasOffersForTag == true) {
                        offerData?.tagSelected?.key?.let { analytics["tag_id"] = it }
                        offerData?.tagSelected?.label?.let { analytics["tag"] = it }
                    }
                    ImpressionAnalyticsModel(name = "button_tap.earn_more_sort", data = analytics).run {
                        // onFilterChanged and onSortChanged differ only in event name. Both go
                        // through selectedOfferLiveData, so the observer sends the event and then
                        // clears it.
                        eventLiveData.value = this
                    }
                },
                onSortChanged = { sortOption ->
                    val offerData = viewModel.offersState.value
                    val eventLiveData = viewModel.selectedOfferLiveData
                    val analytics = mutableMapOf(
                        "sort_option" to sortOption.filterLabel()
                    )
                    if (offerData?.hasOffersForTag == true) {
                        offerData?.tagSelected?.key?.let { analytics["tag_id"] = it }
                        offerData?.tagSelected?.label?.let { analytics["tag"] = it }
                    }
                    ImpressionAnalyticsModel(name = "button_tap.earn_more_sort_option", data = analytics).run {
                        eventLiveData.value = this
                    }
                },
                onSearch = { tutorialStep ->
                    when (tutorialStep) {
                        "id_category_tag" -> {
                                    // Only these two tutorial step ids advance the tutorial from a
                                    // search action; any other id is ignored.
                                    TutorialManager.showNextStep { step ->
                                        (activity as? ATMOffersActivity)?.advanceTutorialStep(step)
                                    }
                                }
                        "id_category" -> {
                                    // Same advance as the tag step; the activity is reached
                                    // through a safe cast, so a detached fragment skips the step
                                    // change without throwing.
                                    TutorialManager.showNextStep { step ->
                                        (activity as? ATMOffersActivity)?.advanceTutorialStep(step)
                                    }
                                }
                    }
                },
                onMessage = { tutorialStep ->
                    when (tutorialStep) {
                        "id_rp_welcome" -> {
                                    (activity as ATMOffersActivity).sendImpressionAnalytics(
                                        ImpressionAnalyticsModel(name = "button_tap.tutorial_rewards_intro_skip")
                                    )
                                }
                        "id_category_tag" -> {
                                    (activity as ATMOffersActivity).sendImpressionAnalytics(
                                        ImpressionAnalyticsModel(name = "button_tap.tutorial_rewards_tags_skip")
                                    )
                                }
                    }
                    TutorialManager.loading.value = false
                    (activity as? ATMOffersActivity)?.dismissTutorial()
                },
                onPrimary = { tutorialStep ->
                    when (tutorialStep) {
                        "id_rp_welcome" -> {
                            (activity as ATMOffersActivity).sendImpressionAnalytics(
                                ImpressionAnalyticsModel(name = "button_tap.tutorial_rewards_intro_next")
                            )
                        }
                        "id_category" -> {
                            (activity as ATMOffersActivity).sendImpressionAnalytics(
                                ImpressionAnalyticsModel(name = "button_tap.tutorial_rewards_category_next")
                            )
                        }
                    }
                    TutorialManager.showNextStep { step ->
                        (activity as? ATMOffersActivity)?.advanceTutorialStep(step)
                    }
                },
                onSecondary = { step -> },
                onTertiary = { nextStep ->
                    when (nextStep) {
                        "id_rp_welcome" -> {
                            (activity as ATMOffersActivity).sendImpressionAnalytics(
                                ImpressionAnalyticsModel(name = "screen_view.tutorial_rp_welcome")
                            )
                        }
                        "id_category" -> {
                            (activity as ATMOffersActivity).sendImpressionAnalytics(
                                ImpressionAnalyticsModel(name = "screen_view.tutorial_rp_category")
                            )
                        }
                        "id_category_tag" -> {
                            (activity as ATMOffersActivity).sendImpressionAnalytics(
                                ImpressionAnalyticsModel(name = "screen_view.tutorial_rp_category_tags")
                            )
                        }
                    }
                },
                onBack = {},
                onRefresh = {
                    viewModel.resetPageState()
                    flushImpressions()
                    processDeeplink()
                },
                onLoadMore = {
                    viewModel.loadNextPage()
                }
            )
        }
    }

    /**
     * Flushes impressions and sends tag analytics before fetching, so impressions collected under
     * the old tag are submitted first.
     */
    private fun onTagClicked(tag: PartnerOfferTag, isTutorial: Boolean) {
        flushImpressions()
        // This local shadows Fragment.activity for the rest of the method.
        val activity = activity as ATMOffersActivity
        activity.sendImpressionAnalytics(
            ImpressionAnalyticsModel(
                name = "button_tap.rewards_portal_tag",
                data = mutableMapOf<String, String>().apply {
                    // tag and tag_id are each added only when non-null, while is_tutorial is
                    // always present as "true" or "false".
                    tag.label?.let { put("tag", it) }
                    tag.key?.let { put("tag_id", it) }
                    put("is_tutorial", isTutorial.toString())
                }
            )
        )
        // Here the full tag object is passed, unlike the deeplink path, which only knows the tag
        // id.
        viewModel.fetchCategoriesAndOffersForTag(tag)
    }

    companion object {
        /**
         * Private keys, so only newInstance writes these arguments and only the deeplink getters
         * read them.
         */
        private const val EXTRA_DEEPLINK_CATEGORY_ID = "extra_deeplink_category_id"
        private const val EXTRA_DEEPLINK_OFFER_ID = "extra_deeplink_offer_id"
        private const val EXTRA_DEEPLINK_TAG_ID = "extra_deeplink_tag_id"

        /**
         * No arguments are set, so processDeeplink falls through to fetchOfferCategories.
         */
        fun createDefault() = BaseActivity.Nav(
            fragment = RewardsPortalFragment(),
            tag = "RewardsPortalFragment",
            transition = Transition.Scale,
            fragmentTransaction = TransactionBehavior.Replace,
            addToBackStack = true
        )

        /**
         * Each id may be null. For example, newInstance(null, tagId = "t1") leads processDeeplink
         * to call fetchCategoriesAndOffersForTag(null, "t1").
         */
        fun newInstance(
            categoryId: String?,
            offerId: String? = null,
            tagId: String? = null
        ) = BaseActivity.Nav(
            fragment = RewardsPortalFragment().apply {
                // A null is stored for any id that is not given, and getString then returns null,
                // the same as for a missing key.
                arguments = Bundle().apply {
                    putString(EXTRA_DEEPLINK_CATEGORY_ID, categoryId)
                    putString(EXTRA_DEEPLINK_OFFER_ID, offerId)
                    putString(EXTRA_DEEPLINK_TAG_ID, tagId)
                }
            },
            tag = "RewardsPortalFragment",
            transition = Transition.Scale,
            fragmentTransaction = TransactionBehavior.Replace,
            addToBackStack = true
        )
    }
}

/** Opens [survey]'s link as the surveys portal opens it: in a custom tab, else in the survey web view. */
internal fun Fragment.openSurvey(survey: Survey, surveyLauncher: ActivityResultLauncher<Intent>) =
    openLinkOrFallback(context, survey.imageUrl, activity) {
        // The fallback calls requireActivity when it runs, which throws if the fragment is no
        // longer attached at that point.
        SurveyWebViewActivity.launch(requireActivity(), survey.id, survey.imageUrl, surveyLauncher)
    }
