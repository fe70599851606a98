/*
 * Shows the invest portfolio as a delegate-driven list fed by LiveData from
 * PortfolioFragmentViewModel. onViewCreated registers the list delegates and pull-to-refresh,
 * subscribes to the view model, asks it to initialize and then acts on any Destination passed in
 * the arguments. Two streams drive the same list: renderItems shows plain items with the click
 * blocker visible on a grey background, while renderSummary hides the blocker and shows the
 * summary's items on a transparent background. Loading and action values are consumed once by
 * setting them back to null, and a successful result from ObreRelActivity re-runs initialization
 * with initial set to false.
 */
package com.atm.atm.features.invest.fragments

import id.ActionButtonListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import adapter.delegate.ListItem
import com.atm.atm.databinding.FragmentPortfolioBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.invest.viewmodels.PortfolioEvent
import com.atm.atm.features.invest.viewmodels.PortfolioFragmentViewModel
import com.atm.atm.features.self_funding.activities.ObreRelActivity
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.util.openLinkPreferCustomTab
import app.ui.util.styleSwipeRefreshLayout
import app.invest.delegates.ButtonGradientDelegate
import app.invest.delegates.ButtonRowDelegate
import javax.inject.Inject
import ui.lists.delegates.BarListItemDelegate
import app.util2.clearNavExtra
import app.util2.getNavExtra
import app.util2.putNavExtra
import app.common.Destination
import app.stock.model.PortfolioContentModel
import features.self_funding.fragments.ObreRelIntroFragment
import app.home.NavTab
import app.util.toPixelsInt
import app.common.viewmodel.viewBinding

class PortfolioFragment : BaseFragment(R.layout.fragment_portfolio), ActionButtonListener {
    
    init {
        setStatusBarFlag(false)
    }
    
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    
    /**
     * AndroidX requires result launchers to be registered before the fragment is created, which
     * this property initializer satisfies; only RESULT_OK triggers a reload, so a cancelled flow
     * leaves the list unchanged.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        // Refresh the portfolio when the launched activity succeeds
        if (result.resultCode == Activity.RESULT_OK) {
            initializePortfolio(false)
        }
    }
    
    private val viewModel: PortfolioFragmentViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PortfolioFragmentViewModel::class.java]
    }
    
    private val binding: FragmentPortfolioBinding by viewBinding(FragmentPortfolioBinding::bind)
    
    private fun renderSummary(summary: PortfolioContentModel?) {
        // A null summary leaves whatever the list currently shows.
        if (summary == null) return
        binding.clickBlocker.visibility = View.GONE
        binding.portfolio.background = ResourcesCompat.getDrawable(resources, R.color.transparent, null)
        val interfaceList = summary.items
        binding.portfolio.submitItems(interfaceList)
    }

    private fun readNavigationArgs(): Destination? {
        // handleNavigationArgs runs on every onViewCreated while the arguments bundle outlives the
        // view, so the destination is cleared right after it is read.
        val nav: Destination? = getNavExtra(arguments)
        clearNavExtra(arguments)
        return nav
    }

    private fun handleNavigationArgs() {
        val nav = readNavigationArgs()
        // An explore destination opens the explore screen, an unknown one shows the app update
        // modal, and null or any other destination does nothing.
        when (nav) {
            is Destination.InvestExploreDestination -> {
                (activity as DashboardActivity).navigate(ExploreStocksFragment.newInstance())
            }
            is Destination.UnknownDestination -> {
                clearNavExtra(arguments)
                (activity as? DashboardActivity)?.showAppUpdateNeededModal()
            }
            else -> {}
        }
    }

    private fun setUpList() {
        // Each delegate is registered under its integer key, and the items submitted later are
        // rendered by the delegate matching their key.
        val adapters = hashMapOf(
            24 to BarListItemDelegate(),
            42 to ButtonRowDelegate(),
            44 to ButtonGradientDelegate()
        )
        binding.portfolio.addDelegates(adapters)
        binding.srlLoader.setOnRefreshListener(::onRefresh)
        binding.srlLoader.styleSwipeRefreshLayout()
    }
    
    private fun onRefresh() {
        viewModel.refresh()
    }
    
    private fun observeViewModel() {
        observeErrors(viewModel.getErrorLiveData())
        viewModel.getPortfolioLiveData().observe(viewLifecycleOwner, ::renderSummary)
        viewModel.getItemsLiveData().observe(viewLifecycleOwner, ::renderItems)
        // LiveData redelivers its last value to new observers, so resetting to null after applying
        // it keeps a stale spinner state from being reapplied when the view is recreated; the null
        // check skips that reset value.
        viewModel.getLoadingLiveData().observe(viewLifecycleOwner) { refreshing ->
            if (refreshing == null) return@observe
            binding.srlLoader.isRefreshing = refreshing
            viewModel.getLoadingLiveData().value = null
        }
        viewModel.getActionLiveData().observe(viewLifecycleOwner) { action ->
            if (action == null) return@observe
            when(action) {
                is PortfolioEvent.Select -> {
                    (activity as? BaseActivity)?.navigate(StockDetailFragment.newInstance(action.id))
                }
                is PortfolioEvent.Confirm -> {
                    (activity as BaseActivity).navigate(ObreRelIntroFragment.newInstance())
                }
                is PortfolioEvent.Dismiss -> {
                    // Starts the self-funding activity through resultLauncher so that a successful
                    // return reloads the portfolio.
                    ObreRelActivity.start(activity, resultLauncher)
                }
                is PortfolioEvent.Reset -> {
                    (activity as? BaseActivity)?.navigate(ExploreStocksFragment.newInstance())
                }
                is PortfolioEvent.Refresh -> {
                    // Opens the investment FAQ address from string resources, preferring a custom
                    // tab.
                    openLinkPreferCustomTab(context, resources.getString(R.string.investment_faq_url), activity)
                }
                is PortfolioEvent.Back -> {
                    viewModel.publishEvent("screen_view.invest_holdings_info")
                    (activity as? BaseActivity)?.navigate(PortfolioHoldingsFragment.newInstance())
                }
                is PortfolioEvent.Toggled -> {
                    // When member is true the spinner is stopped and the trigger distance is set
                    // so large that a pull practically never refreshes; otherwise the distance
                    // goes back to 28 converted by toPixelsInt.
                    if (action.member) {
                        binding.srlLoader.isRefreshing = false
                        // Effectively disables pull to refresh
                        binding.srlLoader.setDistanceToTriggerSync(99999)
                    } else {
                        binding.srlLoader.setDistanceToTriggerSync(28.0f.toPixelsInt(resources))
                    }
                }
            }
            // Clearing the action keeps a handled navigation from firing again when the observer
            // is re-attached.
            viewModel.getActionLiveData().value = null
        }
    }
    
    private fun renderItems(list: List<ListItem>) {
        // The list is in the opposite state from renderSummary: the blocker is visible and the
        // background is grey.
        binding.clickBlocker.visibility = View.VISIBLE
        binding.portfolio.background = ResourcesCompat.getDrawable(resources, R.color.light_grey, null)
        binding.portfolio.submitItems(list)
    }
    
    /**
     * Runs on every resume, including a return from screens pushed over this one, so the Invest
     * tab stays selected.
     */
    override fun onResume() {
        super.onResume()
        (activity as DashboardActivity).selectBottomBarOption(NavTab.INVEST)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? DashboardActivity)?.setBottomBarVisible(true)
        viewModel.publishEvent("screen_view.invest_portfolio")
        viewModel.publishEvent("state_portfolio")
        // Delegates are registered before observers and initialize, so the first items can already
        // be rendered; handleNavigationArgs runs last, after loading has started.
        setUpList()
        observeViewModel()
        initializePortfolio()
        handleNavigationArgs()
    }
    
    /**
     * onViewCreated uses the default true, while the result callback passes false.
     */
    fun initializePortfolio(initial: Boolean = true) {
        viewModel.initialize(initial)
    }
    companion object {
        /**
         * A null nav is still stored through putNavExtra, and handleNavigationArgs then takes the
         * branch that does nothing.
         */
        fun newInstance(nav: Destination? = null) = BaseActivity.Nav(
            fragment = PortfolioFragment().apply {
                arguments = Bundle().apply {
                    putNavExtra(this, nav)
                }
            },
            tag = "PortfolioFragment",
            addToBackStack = true,
            transition = FragmentTransition.SlideFromRight
        )
    }
}
