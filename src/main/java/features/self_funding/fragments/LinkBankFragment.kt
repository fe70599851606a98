/*
 * Displays a full-screen Compose bank-linking dialog inside a fragment that may be hosted by
 * either ObreRelActivity or DashboardActivity. Creating the view records a screen-view event and
 * then renders LinkBankDialog. Dismissing it pops back through whichever of the two hosts is
 * attached. Linking records a tap event and asks that host to start its Plaid flow. Under any
 * other host, the callbacks only publish events.
 */
package features.self_funding.fragments

import id.ActionButtonListener
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.common.viewmodel.viewBinding
import app.obrerel.autodeposit.LinkBankDialog
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.self_funding.activities.ObreRelActivity
import com.atm.atm.features.self_funding.viewmodels.ObreRelViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.sdk.databinding.FragmentComposeFullScreenGenericBinding
import javax.inject.Inject

class LinkBankFragment : BaseFragment(R.layout.fragment_compose_full_screen_generic), ActionButtonListener {
    init {
        setStatusBarFlag(true)
    }

    companion object {
        /**
         * Returns a navigation descriptor rather than the bare fragment; the fragment goes on the
         * back stack, so the host's onBackPressed later removes it.
         */
        fun newInstance() = BaseActivity.Nav(
            fragment = LinkBankFragment(),
            tag = "LinkBankFragment",
            addToBackStack = true,
            transition = FragmentTransition.SlideFromRight,
        )
    }

    /**
     * Must be injected before the viewModel delegate is first read, which happens in
     * onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the host activity, so onLinkBank and the events land in the same
     * ObreRelViewModel the activity and sibling screens use.
     */
    private val viewModel: ObreRelViewModel by activityViewModels<ObreRelViewModel> { viewModelFactory }

    private val binding: FragmentComposeFullScreenGenericBinding by viewBinding(FragmentComposeFullScreenGenericBinding::bind)
    /**
     * Calls onLinkBank before popping, which the dialog's onDismiss below does not do; neither
     * dialog callback in this class calls this method.
     */
    fun navigateBack() {
        viewModel.onLinkBank()
        // The two type checks run independently, so a host of neither type is left unpopped.
        if (activity is ObreRelActivity) (activity as ObreRelActivity).onBackPressed()
        if (activity is DashboardActivity) (activity as DashboardActivity).onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent on every view creation, so returning to this screen from the back stack sends it
        // again.
        viewModel.publishEvent("screen_view.link_bank")

        binding.composeView.setContent {
            LinkBankDialog(
                onDismiss = {
                    if (activity is ObreRelActivity) (activity as ObreRelActivity).onBackPressed()
                    if (activity is DashboardActivity) (activity as DashboardActivity).onBackPressed()
                },
                onLink = {

                    viewModel.publishEvent("button_tap.link_bank")
                    if (activity is ObreRelActivity) (activity as ObreRelActivity).launchPlaidLink()
                    if (activity is DashboardActivity) (activity as DashboardActivity).openPlaidLink()
                }
            )
        }
    }

}
