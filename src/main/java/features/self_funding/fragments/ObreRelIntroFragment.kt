/*
 * Displays an auto-deposit intro splash as a Compose dialog filling the fragment, with
 * DashboardActivity as the host. Creating the view records a screen-view event. Each of the two
 * buttons records a tap event carrying the current recurring-selection state and then pops this
 * screen. "Get started" also asks the dashboard to begin the ObreRel flow. The activity-scoped
 * ObreRelViewModel is shared with sibling screens, so hasRecurringSelection reflects choices made
 * elsewhere under the same activity.
 */
package features.self_funding.fragments

import id.ActionButtonListener
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.common.viewmodel.viewBinding
import app.obrerel.autodeposit.ObreRelIntroDialog
import com.atm.atm.databinding.FragmentGenericComposeViewBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.self_funding.viewmodels.ObreRelViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import javax.inject.Inject

class ObreRelIntroFragment : BaseFragment(R.layout.fragment_generic_compose_view), ActionButtonListener {
    companion object {
        /**
         * Added to the back stack with a bottom slide, so the onBackPressed calls in the dialog
         * callbacks remove this fragment.
         */
        fun newInstance() = BaseActivity.Nav(
            fragment = ObreRelIntroFragment(),
            tag = "ObreRelIntroFragment",
            addToBackStack = true,
            transition = FragmentTransition.SlideInBottom,
        )
    }

    /**
     * Must be injected before viewModel is first read in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Under the same activity, this is the same ObreRelViewModel instance that LinkBankFragment
     * obtains.
     */
    private val viewModel: ObreRelViewModel by activityViewModels { viewModelFactory }
    private val binding: FragmentGenericComposeViewBinding by viewBinding(FragmentGenericComposeViewBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent each time the view is created, including when the screen is restored from the back
        // stack.
        viewModel.publishEvent("screen_view.deposit_splash")
        binding.composeView.setContent {
            // Both callbacks cast activity to DashboardActivity unchecked and throw
            // ClassCastException under any other host. is_auto_deposit_active is sent as "true" or
            // "false", read at tap time. On confirm, this screen is popped before startObreRel
            // is called.
            ObreRelIntroDialog(
                onDismiss = {
                    viewModel.publishEvent(
                        "button_tap.deposit_splash_dismiss", mapOf(
                            "is_auto_deposit_active" to viewModel.hasRecurringSelection().toString()
                        )
                    )
                    (activity as DashboardActivity).onBackPressed()
                },
                onGetStarted = {
                    viewModel.publishEvent(
                        "button_tap.deposit_splash_next", mapOf(
                            "is_auto_deposit_active" to viewModel.hasRecurringSelection().toString()
                        )
                    )
                    (activity as DashboardActivity).onBackPressed()
                    (activity as DashboardActivity).startObreRel()
                }
            )
        }
    }
}
