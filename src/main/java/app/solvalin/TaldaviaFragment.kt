/*
 * Shows a full-screen Compose page inside the generic compose layout, with a reward amount and
 * end-date text read from RemoteConfigRepository. onViewCreated logs a screen-view event through
 * the activity-scoped TaldaviaViewModel, then sets the Compose content. Each button callback logs
 * its own event and then hands navigation to DashboardActivity. If the host is another activity,
 * the as? cast yields null, so only the event is logged; the official-rules link does not depend
 * on the host.
 */
package app.solvalin

import analytics.RemoteConfigRepository
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.common.viewmodel.viewBinding
import app.config.NavigationLinks
import app.home.PlacementType
import app.taldavia.TaldaviaScreen
import com.atm.sdk.databinding.FragmentComposeFullScreenGenericBinding as ComposeBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.taldavia.viewmodels.TaldaviaViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import com.atm.atm.shared.util.openLinkPreferCustomTab
import id.ActionButtonListener

/**
 * Full-screen taldavia page; each tap in the Compose screen logs an event, then hands off to
 * the hosting DashboardActivity.
 */
class TaldaviaFragment : BaseFragment(R.layout.fragment_compose_full_screen_generic), ActionButtonListener {
    init {
        // Runs in the constructor, so the flag is set before any lifecycle callback reaches the
        // base class.
        setStatusBarFlag(false)
    }

    /**
     * Shared with every fragment of the same activity. The factory lambda runs lazily on first
     * access, so viewModelFactory must be assigned before onViewCreated; otherwise the lateinit
     * read throws.
     */
    private val viewModel: TaldaviaViewModel by activityViewModels { viewModelFactory }
    private val binding: ComposeBinding by viewBinding(ComposeBinding::bind)

    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        /**
         * Builds a new fragment on each call. addToBackStack means back returns to the previous
         * screen.
         */
        fun createConfig() = BaseActivity.Nav(TaldaviaFragment(), "TaldaviaFragment", addToBackStack = true, transition = FragmentTransition.SlideFromRight, fragmentTransaction = ViewMode.Expanded)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fires on every view creation, including a return from the back stack.
        viewModel.publishEvent("screen_view.taldavia")

        setupComposeContent()
        setupListeners()
    }

    private fun setupComposeContent() {
        binding.composeView.setContent {
            // The amount and end date are read when the content composes, not when the fragment is
            // created.
            val config = RemoteConfigRepository
            TaldaviaScreen(
                amount = config.taldaviaRewardAmount,
                endDate = config.taldaviaEndDateCopy,
                onBackClick = {
                    (activity as? DashboardActivity)?.onBackPressed()
                },
                onSurveysClick = {
                    viewModel.publishEvent("button_tap.taldavia_surveys")
                    (activity as? DashboardActivity)?.openSurveys(PlacementType.TALDAVIA)
                },
                onGamesClick = {
                    viewModel.publishEvent("button_tap.taldavia_gaming")
                    (activity as? DashboardActivity)?.openAdjoeOfferwall("YOUR_GAMING_PLACEMENT_ID")
                },
                onPartnerOfferClick = {
                    viewModel.publishEvent("button_tap.taldavia_rewards")
                    (activity as? DashboardActivity)?.openDeepLink(NavigationLinks.INSTANCE.buildOfferUrl(null))
                },
                onOfficialRulesClick = {
                    viewModel.publishEvent("button_tap.taldavia_terms")
                    openLinkPreferCustomTab(context,
                        resources.getString(R.string.taldavia_official_rules_link), activity)
                }
            )
        }
    }

    private fun setupListeners() {

    }
}
