/*
 * Shows the portfolio intro tour as a Compose screen and turns the tour's outcome into dashboard
 * navigation. On view creation it records that the intro was seen and gives the screen the tour
 * state and two callbacks. It then observes the tour result and starts the tour. Each observed
 * result is acted on once and then cleared back to null.
 */
package com.atm.atm.features.invest.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.databinding.FragmentGenericComposeViewBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.invest.viewmodels.PortfolioTourViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.util.openLinkPreferCustomTab
import com.atm.atm.shared.util.saveBooleanPreference
import app.invest.holdings.PortfolioHoldingsScreen
import id.ActionButtonListener
import javax.inject.Inject
import app.stock.model.ContentState
import app.common.viewmodel.viewBinding

class PortfolioHoldingsFragment :
    BaseFragment(R.layout.fragment_generic_compose_view),
    ActionButtonListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and its
     * tourLiveData.
     */
    private val viewModel: PortfolioTourViewModel by activityViewModels { viewModelFactory }

    private val binding by viewBinding { FragmentGenericComposeViewBinding.bind(it) }

    init {
        setStatusBarFlag(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks the intro as seen on every view creation, including recreation. This is skipped
        // only when the fragment has no context.
        context?.let {
            saveBooleanPreference(it, "extra_has_seen_portfolio_intro", true)
        }

        val composeView = binding.composeView
        composeView.setContent {
            PortfolioHoldingsScreen(
                viewModel.tourState,
                {
                    // Exit callback: logs the tap, then pops this fragment. The cast throws if the
                    // host is not a DashboardActivity.
                    viewModel.publishEvent("button_tap.invest_explore_info_exit")
                    (activity as DashboardActivity).onBackPressed()
                },
                {
                    // FAQ callback: logs the tap and opens the FAQ URL, preferring a custom tab
                    // and passing the activity along.
                    viewModel.publishEvent("button_tap.invest_explore_info_faq")
                    context.openLinkPreferCustomTab(
                        resources.getString(R.string.investment_faq_url),
                        activity
                    )
                }
            )
        }

        observeNavigation()
        viewModel.initTour()
    }

    private fun observeNavigation() {
        viewModel.tourLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it) {
                    // Ready: pop this fragment first, then push the explore screen, so the intro
                    // is off the stack before explore is added.
                    ContentState.ReadyState -> {
                        viewModel.publishEvent("button_tap.invest_explore_info_add_stock")
                        (activity as DashboardActivity).onBackPressed()
                        (activity as DashboardActivity).navigate(ExploreStocksFragment.newInstance())
                    }
                    ContentState.IdleState -> {
                        (activity as DashboardActivity).onBackPressed()
                    }
                }
                // Clearing the value consumes it. LiveData redelivers its latest value to new
                // observers, so without this a recreated view would navigate again.
                viewModel.tourLiveData.value = null
            }
        }
    }

    companion object {
        fun newInstance(): BaseActivity.Nav {
            val fragment = PortfolioHoldingsFragment()
            val tag = "PortfolioHoldingsFragment"
            return BaseActivity.Nav(
                fragment,
                tag,
                true,
                FragmentTransition.SlideInBottom
            )
        }
    }
}
