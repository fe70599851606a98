/*
 * Runs an offer search screen: the header bar reports each typed term, the view model runs the
 * search, and the fragment watches three LiveData streams from it (loading and navigation events,
 * impression analytics, list items). It sends each value to the swipe loader, the list or the host
 * activity. Each observer resets its LiveData to null after handling, so a value is acted on once
 * and is not replayed when a new view attaches. Impressions reported by list items are queued in
 * the view model and sent to the activity in a batch by openOffersScreen. The host must be an
 * ATMOffersActivity, because the activity is cast to that type.
 */
package com.atm.sdk.offers.fragments

import app.offers.model.ImpressionAnalyticsModel
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.atm.sdk.R
import com.atm.sdk.databinding.FragmentRewardsPortalSearchBinding
import com.atm.sdk.offers.activities.ATMOffersActivity
import com.atm.sdk.offers.viewmodels.RewardsPortalSearchViewModel
import com.atm.sdk.offers.viewmodels.VisibilityEvent
import app.navigation.BaseActivity
import app.navigation.BaseFragment
import app.navigation.TransactionBehavior
import app.navigation.Transition
import app.navigation.viewBinding
import offers.list.delegates.SearchEmptyStateDelegate
import offers.list.delegates.SearchListItemDelegate
import app.ui.util.hideActivityKeyboard
import app.ui.util.styleSwipeRefreshLayout
import listeners.ListItemLifecycleListener
import listeners.HeaderBarListener
import rewards.lists.ListItem
import rewards.lists.SEARCH
import rewards.lists.SEARCH_EMPTY_STATE
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.common.util.ViewUtils

internal class RewardsPortalSearchFragment : BaseFragment(R.layout.fragment_rewards_portal_search), HeaderBarListener,
    ListItemLifecycleListener {

    companion object {

        /**
         * Builds the navigation entry that replaces the current fragment with a new search screen
         * and adds it to the back stack, so back returns to the previous screen.
         */
        fun createFragmentInfo(): BaseActivity.Nav =
            BaseActivity.Nav(
                fragment = RewardsPortalSearchFragment(),
                tag = "RewardsPortalSearchFragment",
                addToBackStack = true,
                transition = Transition.SlideLeft,
                fragmentTransaction = TransactionBehavior.Replace,
            )
    }

    val viewModel: RewardsPortalSearchViewModel by viewModel()

    init {
        setLightStatusBar(false)
    }

    private val binding: FragmentRewardsPortalSearchBinding by viewBinding(FragmentRewardsPortalSearchBinding::bind)

    /**
     * Pads the content by the status bar height on top and the navigation bar height at the
     * bottom, with zero on the sides. The insets are returned unconsumed so child views still
     * receive them.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(Type.statusBars())
        val navigationInsets = insets.getInsets(Type.navigationBars())
        ViewUtils.setPaddingAll(
            v,
            left = 0,
            top = systemInsets.top,
            right = 0,
            bottom = navigationInsets.bottom,
        )
        return insets
    }

    fun setupSearchBar() {
        binding.srlBaseListLoader.styleSwipeRefreshLayout()
        // Pull-to-refresh is turned off. The layout only shows a loading spinner, driven by
        // VisibilityChanged events.
        binding.srlBaseListLoader.isEnabled = false
        binding.searchBar.setHeaderBarListener(this)
        binding.searchBar.setPlaceholderText(resources.getString(R.string.search_bar_placeholder_default))

        // Maps each list item view type to the delegate that renders it. Only search results and
        // the empty-search state are handled here.
        binding.offersList.addDelegates(
            hashMapOf(
                SEARCH to SearchListItemDelegate(),
                SEARCH_EMPTY_STATE to SearchEmptyStateDelegate(),
            )
        )
    }

    fun observeViewModel() {
        viewModel.loadingState.observe(viewLifecycleOwner, object : Observer<VisibilityEvent?> {
            override fun onChanged(event: VisibilityEvent?) {
                // Null is the cleared state this handler sets at its end, so there is nothing to
                // do.
                if (event == null) return

                when (event) {
                    is VisibilityEvent.HighlightedOffer -> {
                        // Impressions queued so far are sent before leaving for the detail screen.
                        openOffersScreen()

                        (activity as BaseActivity).hideActivityKeyboard()

                        (activity as ATMOffersActivity).navigate(
                            nav = RewardsPortalOfferDetailFragment.newInstance(
                                offerId = event.partnerOffer.id,
                                servedImpressionId = event.partnerOffer.servedImpressionId,
                                partner = event.partnerOffer.partner,
                                hasAmount = event.partnerOffer.partnerOfferPotentialReward.hasPositiveAmount,
                                amount = event.partnerOffer.partnerOfferPotentialReward.amount.toString(),
                                originalAmount = event.partnerOffer.partnerOfferPotentialReward.originalAmount.toString(),
                                fromSearch = event.highlighted,
                                categoryId = null,
                            )
                        )
                    }

                    is VisibilityEvent.VisibilityChanged -> {
                        binding.srlBaseListLoader.setRefreshing(event.flag)
                    }

                    else -> Unit
                }

                // Clears the event so the navigation or spinner change is not repeated when the
                // value is observed again.
                viewModel.loadingState.value = null
            }
        })

        viewModel.analyticsEvents.observe(viewLifecycleOwner, object : Observer<ImpressionAnalyticsModel?> {
            override fun onChanged(model: ImpressionAnalyticsModel?) {
                model?.let {
                    (activity as ATMOffersActivity).sendImpressionAnalytics(model)
                    // Reset only after a model was sent, so each impression is reported once.
                    viewModel.analyticsEvents.value = null
                }

            }
        })

        viewModel.listItemsState.observe(viewLifecycleOwner, object : Observer<List<ListItem>?> {
            override fun onChanged(list: List<ListItem>?) {
                list?.let {
                    binding.offersList.submitItems(it);
                    // After this reset, a recreated view gets no items until the view model posts
                    // a new list.
                    viewModel.listItemsState.value = null
                }
            }
        })

        observeErrors(viewModel.errorState)
    }

    /**
     * Sends every impression queued through onImpressionTracked to the activity.
     * shouldPopUpTransaction is passed as forceTrack and defaults to false.
     */
    fun openOffersScreen(
        shouldPopUpTransaction: Boolean = false,
    ) {
        (activity as ATMOffersActivity).apply {
            submitOfferViews(
                offerViewsList = this@RewardsPortalSearchFragment.viewModel.takePendingPairs(),
                forceTrack = shouldPopUpTransaction,
            )
        }
    }

    override fun onImpressionTracked(
        impressionAnalyticsModel: ImpressionAnalyticsModel,
        viewHolder: RecyclerView.ViewHolder,
    ) {
        // The impression is queued rather than sent at once; openOffersScreen sends the whole
        // batch.
        val pair = Pair(impressionAnalyticsModel, viewHolder)
        viewModel.addPendingPair(pair = pair)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout, ::applyWindowInsets)

        setupSearchBar()
        // Observers are attached before the fetch calls below, so results those calls post are
        // handled.
        observeViewModel()

        viewModel.fetchSearchBarPlaceholderText()
        viewModel.fetchOfferCategories(this@RewardsPortalSearchFragment)
        viewModel.checkViewHoldersAreVisible()
    }

    /**
     * The keyboard is hidden first so it does not stay open over the previous screen.
     */
    override fun goBack() {
        (activity as BaseActivity).hideActivityKeyboard()
        (activity as ATMOffersActivity).onBackPressed()
    }

    /**
     * Each change of term starts a new search. The fragment is passed as the listener, so rendered
     * items report impressions back to onImpressionTracked.
     */
    override fun onSearchTermChanged(searchTerm: String) {
        viewModel.searchOffers(
            searchTerm = searchTerm,
            listItemListener = this,
        )
    }

    /**
     * Closing the search needs no action on this screen.
     */
    override fun onSearchClosed() = Unit
}
