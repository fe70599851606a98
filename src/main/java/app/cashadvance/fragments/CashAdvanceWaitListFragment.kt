/*
 * Shows the cash advance waitlist screen. It loads the user's waitlist status when the view is
 * created and hands the view model's loading and status holders to the Compose content. Button
 * taps are logged and either navigate to the link-bank fragment, open the terms link or ask the
 * view model to join the waitlist. The join result comes back through the view model's events. On
 * JoinedEvent the fragment pops itself and asks the dashboard activity to show a celebration
 * drawer. The event is then cleared so it is handled only once. The bottom bar is hidden while
 * resumed and restored on stop.
 */
package app.cashadvance.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.config.LottieAssets
import app.cashadvance.compose.CashAdvanceWaitListScreen
import com.atm.atm.databinding.FragmentGenericComposeViewBinding
import com.atm.atm.features.cash_advance.viewmodels.CashAdvanceWaitListViewModel
import com.atm.atm.features.cash_advance.viewmodels.WaitListEvent
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.dashboard.activities.DashboardEvent
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import com.atm.atm.shared.ui.braze.fragments.NotificationDrawerCTAType
import com.atm.atm.shared.ui.braze.fragments.NotificationDrawerContentModel
import com.atm.atm.shared.util.openLinkPreferCustomTab
import id.ActionButtonListener
import javax.inject.Inject
import app.common.viewmodel.viewBinding

/**
 * Fragment to show cash advance waitlist screen
 */
class CashAdvanceWaitListFragment : BaseFragment(R.layout.fragment_generic_compose_view), ActionButtonListener {
    /**
     * Lazy, so the lateinit viewModelFactory is first read in onViewCreated.
     */
    private val viewModel: CashAdvanceWaitListViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CashAdvanceWaitListViewModel::class.java)
    }
    private val binding: FragmentGenericComposeViewBinding by viewBinding(FragmentGenericComposeViewBinding::bind)

    init {
        setStatusBarFlag(false)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.publishEvent("screen_view.cash_advance_waitlist")
        initView()
        observeWaitListState()
        // Started after the observers are attached. The status then reaches the screen through the
        // holders passed in initView.
        viewModel.fetchCashAdvanceWaitListStatus()
    }

    private fun observeWaitListState() {
        observeErrors(viewModel.errors)
        // Events are one-shot: each non-null value is acted on and then replaced with null.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            event?.also {
                when (event) {
                    // Logs, pops this screen through the activity's back handling, then shows the
                    // drawer through the activity instead of this fragment's view.
                    WaitListEvent.JoinedEvent -> {
                        viewModel.publishEvent("screen_view.galredor_enabled")
                        (activity as? DashboardActivity)?.onBackPressed()
                        showCelebrationDrawer()
                    }
                    else -> null  // No op
                }
                // Clearing stops a recreated view's observer from replaying the join and showing a
                // second drawer.
                viewModel.events.value = null
            }
        }
    }

    /**
     * Builds the drawer content from string resources. The tap analytics names travel with the
     * content model rather than being logged here. ctaType CashAdvanceBankLink is handed to the
     * drawer with the primary button's content.
     */
    private fun showCelebrationDrawer() {
        viewModel.publishEvent("screen_view.cash_advance_waitlist_celebration")
        val activity = activity as? DashboardActivity
        // The safe cast makes this a no-op when the host is not a DashboardActivity.
        activity?.dispatchEvent(
            event = DashboardEvent.NotificationDrawerEvent(
                contentModel = NotificationDrawerContentModel(
                    title = getString(R.string.spot_secured),
                    description = getString(R.string.cash_advance_waitlist_joined),
                    cta = resources.getString(R.string.get_pre_qualified),
                    ctaAnalytic = "button_tap.cash_advance_waitlist_drawer_prequal",
                    dismissCta = resources.getString(R.string.close),
                    dismissCtaAnalytic = "button_tap.cash_advance_waitlist_drawer_close",
                    lottieAssetPath = LottieAssets.antSpeaker,
                    null,
                    null,
                    null,
                    null,
                    ctaType = NotificationDrawerCTAType.CashAdvanceBankLink
                )
            )
        )
    }

    /**
     * Paired with onStop, so the bar stays hidden through onPause and reappears once the fragment
     * is stopped.
     */
    override fun onResume() {
        super.onResume()
        (activity as? DashboardActivity)?.showBottomBar = false
    }

    override fun onStop() {
        super.onStop()
        (activity as? DashboardActivity)?.showBottomBar = true
    }

    private fun initView() {
        binding.composeView.setContent {
            CashAdvanceWaitListScreen(
                isLoading = viewModel.loading,
                contentState = viewModel.waitListStatus,
                onBackClick = {
                    (activity as? DashboardActivity)?.onBackPressed()
                },
                qualify = {
                    viewModel.publishEvent("button_tap.cash_advance_prequal_cta")
                    (activity as? DashboardActivity)?.navigate(CashAdvanceLinkBankFragment.create())
                },
                joinWaitList = {
                    viewModel.publishEvent("button_tap.cash_advance_waitlist_cta")
                    viewModel.joinWaitList()
                },
                onTermsClick = {
                    viewModel.publishEvent("button_tap.cash_advance_waitlist_disclosure")
                    context?.openLinkPreferCustomTab(
                        resources.getString(R.string.cash_advance_terms_and_conditions_link),
                        activity
                    )
                },
            )
        }
    }

    companion object {
        /**
         * Each call builds a new fragment instance with its tag, a slide-in-from-bottom transition
         * and expanded view mode.
         */
        fun create() = BaseActivity.Nav(CashAdvanceWaitListFragment(), "CashAdvanceWaitListFragment", true, FragmentTransition.SlideInBottom, ViewMode.Expanded)
    }
}
