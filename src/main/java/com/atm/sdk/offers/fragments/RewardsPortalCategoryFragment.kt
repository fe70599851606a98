/*
 * Shows one rewards-portal category as a Compose screen and relays user actions and impression
 * data between that screen, RewardsPortalCategoryViewModel and the hosting ATMOffersActivity. The
 * arguments written by createDestination are read back through getters each time they are needed.
 * onViewCreated sets the content, subscribes to view-model events, logs a screen view and starts
 * the category fetch. The back, offer-click and detail-event paths all call openOffersScreen
 * before leaving, so the view model's visible view holders and pending impressions reach the
 * activity first.
 */
package com.atm.sdk.offers.fragments

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.atm.sdk.databinding.FragmentComposeFullScreenGenericBinding
import com.atm.sdk.offers.activities.ATMOffersActivity
import com.atm.sdk.offers.viewmodels.OfferDetailEvent
import com.atm.sdk.offers.viewmodels.RewardsPortalCategoryViewModel
import com.atm.sdk.shared.models.PartnerOfferTag
import listeners.ListItemLifecycleListener
import offers.OfferClickListener
import listeners.HeaderBarListener
import app.offers.model.ImpressionAnalyticsModel
import app.navigation.BaseActivity
import app.navigation.BaseFragment
import app.navigation.TransactionBehavior
import app.navigation.Transition
import app.navigation.viewBinding
import offers.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.offers.rewards.RewardsPortalCategoryScreen

class RewardsPortalCategoryFragment :
    BaseFragment(R.layout.fragment_compose_full_screen_generic),
    OfferClickListener,
    HeaderBarListener,
    ListItemLifecycleListener {

    private val viewModel by viewModel<RewardsPortalCategoryViewModel>()
    /**
     * Created as a property initializer so it is registered before the fragment reaches CREATED,
     * as the Activity Result API requires; the result callback does nothing.
     */
    private val surveyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    init {
        setLightStatusBar(false)
    }

    private val binding by viewBinding(FragmentComposeFullScreenGenericBinding::bind)

    private fun initView() {
        // The screen is handed the view model's state holders directly, and this fragment as
        // header-bar and impression listener, so search and impression callbacks come back through
        // the overrides below.
        binding.composeView.setContent {
            RewardsPortalCategoryScreen(
                searchActive = viewModel.isLoading,
                categories = viewModel.sections,
                messageEvent = viewModel.headerState,
                contentVisibilityState = viewModel.contentVisible,
                headerBarListener = this@RewardsPortalCategoryFragment,
                impressionTrackerComposeListener = this@RewardsPortalCategoryFragment,
                onBackClick = {
                    openOffersScreen()
                    (activity as ATMOffersActivity).onBackPressed()
                },
                onOfferClicked = { partnerOffer, categoryId ->
                    Log.d("zxcv", "Category id 1: " + categoryId)
                    openOffersScreen()
                    val survey = partnerOffer.survey
                    // A survey opens its link as the portal's tag list opens it.
                    if (survey != null) openSurvey(survey, surveyLauncher) else (activity as ATMOffersActivity).navigate(
                        RewardsPortalOfferDetailFragment.newInstance(
                            offerId = partnerOffer.id,
                            servedImpressionId = partnerOffer.servedImpressionId,
                            partner = partnerOffer.partner,
                            hasAmount = partnerOffer.partnerOfferPotentialReward.hasPositiveAmount,
                            amount = partnerOffer.partnerOfferPotentialReward.amount.toString(),
                            originalAmount = partnerOffer.partnerOfferPotentialReward.originalAmount.toString(),
                            tag = partnerOfferTag,
                            categoryId = categoryId
                        )
                    )
                },
                onFilterSelected = {
                    (activity as ATMOffersActivity).sendImpressionAnalytics(
                        ImpressionAnalyticsModel(
                            name = "button_tap.earn_more_category_sort",
                        )
                    )
                },
                onSortSelected = { sortType ->
                    (activity as ATMOffersActivity).sendImpressionAnalytics(
                        ImpressionAnalyticsModel(
                            name = "button_tap.earn_more_category_sort_option",
                        )
                    )
                    viewModel.onSort(sortType)
                },
                onViewAll = {
                    categoryId?.let {
                        // Asks for another page of paginationAmount items for this category;
                        // nothing happens when the category id argument is absent.
                        viewModel.onPaginateContent(it, paginationAmount)
                    }
                }
            )
        }
    }

    // Returns the deeplink offer id and removes it from the arguments
    private fun consumeDeeplinkOfferId(): String? {
        val offerId = arguments?.getString(EXTRA_DEEPLINK_OFFER_ID)
        // Removing the key means a later onViewCreated on this same instance, such as after coming
        // back from the back stack, passes null to fetchCategoryById instead of the same deeplink
        // id.
        arguments?.remove(EXTRA_DEEPLINK_OFFER_ID)
        return offerId
    }

    private fun observeViewModel() {
        // Each model is sent once and then cleared, because LiveData hands its latest value to
        // every new observer and a recreated view would otherwise send it again.
        viewModel.selectedOffers.observe(viewLifecycleOwner) {
            it?.let {
                (activity as ATMOffersActivity).sendImpressionAnalytics(it)
                viewModel.selectedOffers.value = null
            }
        }
        viewModel.categoryEvents.observe(viewLifecycleOwner) { event ->
            if (event != null) {
                // Only OfferDetailShown navigates; any other non-null event is just cleared below.
                if (event is OfferDetailEvent.OfferDetailShown) {
                    openOffersScreen()
                    (activity as ATMOffersActivity).navigate(
                        RewardsPortalOfferDetailFragment.newInstance(
                            offerId = event.partnerOffer.id,
                            servedImpressionId = event.partnerOffer.servedImpressionId,
                            partner = event.partnerOffer.partner,
                            hasAmount = event.partnerOffer.partnerOfferPotentialReward.hasPositiveAmount,
                            amount = event.partnerOffer.partnerOfferPotentialReward.amount.toString(),
                            originalAmount = event.partnerOffer.partnerOfferPotentialReward.originalAmount.toString(),
                            categoryId = categoryId
                        )
                    )
                }

                // Clearing after handling keeps a recreated view from replaying the navigation.
                viewModel.categoryEvents.value = null
            }
        }
        observeErrors(viewModel.errorEvents)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        // Example: category id "c1" with a tag whose label is "Dining" and key is "d" gives data
        // {category_id=c1, tag=Dining, tag_id=d}; a missing label or key leaves that entry out,
        // and with no category id neither the screen view nor the fetch happens.
        categoryId?.let {
            val activity = activity as ATMOffersActivity
            val data = mutableMapOf<String, String>("category_id" to it)
            partnerOfferTag?.let { tag ->
                tag.label?.let { label ->
                    data["tag"] = label
                }
                tag.key?.let { key ->
                    data["tag_id"] = key
                }
            }
            activity.sendImpressionAnalytics(
                ImpressionAnalyticsModel(
                    name = "screen_view.earn_more_category",
                    data = data
                )
            )
            // Read only when a category id exists, so without one the deeplink id stays in the
            // arguments.
            val deeplinkOfferId = consumeDeeplinkOfferId()
            viewModel.fetchCategoryById(it, paginationAmount, deeplinkOfferId, this)
        }
        // Runs whether or not a category id was given.
        viewModel.checkViewHoldersAreVisible()
    }

    override fun onSearchTermChanged(searchTerm: String) {
        // Each change of the header search text is handed straight to the view model.
        viewModel.search(searchTerm)
    }

    /**
     * Only records the tap; the search itself runs through onSearchTermChanged.
     */
    override fun onSearchClicked() {
        (activity as ATMOffersActivity).sendImpressionAnalytics(
            ImpressionAnalyticsModel(
                name = "button_tap.earn_more_category_search",
            )
        )
    }

    override fun onSearchClosed() {}
    override fun recordServedImpression(
        servedImpressionId: String,
        totalScreenTime: Float,
        visible: Boolean,
        lastUpdated: Long
    ) {
        // Forwards screen-time data for one served impression so the view model can hold it until
        // openOffersScreen collects pending impressions.
        viewModel.updateImpression(servedImpressionId, totalScreenTime, visible, lastUpdated)
    }

    private val categoryId: String?
        get() {
            // Read from the arguments on every access rather than cached, so it always reflects
            // the current bundle.
            return arguments?.getString(EXTRA_CATEGORY_ID)
        }

    private val paginationAmount: Int?
        get() {
            // Bundle.getInt returns 0 for a missing key, so this is null only when there are no
            // arguments at all.
            return arguments?.getInt(EXTRA_PAGINATION_AMOUNT)
        }
    private val partnerOfferTag: PartnerOfferTag?
        get() {
            return arguments?.getParcelable(EXTRA_PARTNER_OFFER_TAG)
        }

    override fun onImpressionTracked(
        impressionAnalyticsModel: ImpressionAnalyticsModel,
        viewHolder: RecyclerView.ViewHolder
    ) {
        // Pairs the model with its view holder so the view model can later report which holders
        // are visible.
        viewModel.trackViewHolder(Pair(impressionAnalyticsModel, viewHolder))
    }

    override fun logImpression(impressionAnalyticsModel: ImpressionAnalyticsModel) {
        // Adds tag_id and tag only when the model's data is a MutableMap at runtime; otherwise the
        // as? cast yields null and the model is queued unchanged.
        partnerOfferTag?.let { tag ->
            tag.key?.let { tag_id -> (impressionAnalyticsModel.data as? MutableMap<String, String>)?.put("tag_id", tag_id) }
            tag.label?.let { label ->
                (impressionAnalyticsModel.data as? MutableMap<String, String>)?.put(
                    "tag",
                    label
                )
            }
        }
        viewModel.addImpressionTracker(impressionAnalyticsModel)
    }

    /**
     * Hands the view model's visible view holders and pending impressions to the activity;
     * widgetTriggered is false on every call in this class.
     */
    fun openOffersScreen(widgetTriggered: Boolean = false) {
        (activity as ATMOffersActivity).submitOfferViews(
            viewModel.takeVisibleViewHolders(),
            viewModel.takePendingImpressions(),
            widgetTriggered
        )
    }

    companion object {
        private const val EXTRA_CATEGORY_ID = "extra_category_id"
        private const val EXTRA_PAGINATION_AMOUNT = "extra_pagination_amount"
        private const val EXTRA_DEEPLINK_OFFER_ID = "extra_deeplink_offer_id"
        private const val EXTRA_PARTNER_OFFER_TAG = "extra_partner_offer_tag"

        fun createDestination(
            categoryId: String,
            paginationAmount: Int,
            deeplinkOfferId: String?,
            partnerOfferTag: PartnerOfferTag?
        ): BaseActivity.Nav {
            // deeplinkOfferId and partnerOfferTag may be null; bundleOf stores the null, and the
            // getters above then return null.
            val fragment = RewardsPortalCategoryFragment().apply {
                arguments = bundleOf(
                    EXTRA_CATEGORY_ID to categoryId,
                    EXTRA_PAGINATION_AMOUNT to paginationAmount,
                    EXTRA_DEEPLINK_OFFER_ID to deeplinkOfferId,
                    EXTRA_PARTNER_OFFER_TAG to partnerOfferTag
                )
            }
            // The fragment's class name is passed as the tag, with a left slide and a replace
            // transaction.
            return BaseActivity.Nav(
                fragment,
                "RewardsPortalCategoryFragment",
                true,
                Transition.SlideLeft,
                TransactionBehavior.Replace
            )
        }
    }
}
