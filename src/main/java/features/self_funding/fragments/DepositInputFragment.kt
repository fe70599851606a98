/*
 * Collects a deposit amount or schedule on an activity-shared ObreRelViewModel and hands
 * submission back to that view model. On creation it logs a screen view, turns off
 * pull-to-refresh, and mirrors the view model's loadingState onto the refresh spinner. It then
 * renders the Compose DepositInputScreen with the view model's depositType, validationError and
 * recurringSelection state. The screen's first callback posts a ToggleStatus(enabled = false)
 * outcome, and its trailing callback calls onDepositInputNext.
 */
package features.self_funding.fragments

import id.ActionButtonListener
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.common.viewmodel.viewBinding
import app.obrerel.autodeposit.DepositInputScreen
import com.atm.atm.databinding.FragmentComposableFullScreenRefreshableBinding
import com.atm.atm.features.self_funding.viewmodels.ObreRelEvent
import com.atm.atm.features.self_funding.viewmodels.ObreRelViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import app.ui.util.styleSwipeRefreshLayout
import javax.inject.Inject

class DepositInputFragment :
    BaseFragment(R.layout.fragment_composable_full_screen_refreshable), ActionButtonListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so this fragment and DepositSuccessFragment share one
     * ObreRelViewModel and see the same depositType and recurringSelection.
     */
    private val viewModel: ObreRelViewModel by activityViewModels { viewModelFactory }
    private val binding: FragmentComposableFullScreenRefreshableBinding by viewBinding(FragmentComposableFullScreenRefreshableBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The analytics flag is the string form of hasRecurringSelection(), so the view is logged
        // as "true" when an automatic deposit is already selected.
        viewModel.publishEvent(
            "screen_view.deposit_funds",
            mapOf("is_auto_deposit_active" to viewModel.hasRecurringSelection().toString()),
        )

        // Pull gestures are switched off here, so the spinner only moves when observeLoading sets
        // isRefreshing from loadingState.
        disableRefresh()
        observeLoading()

        binding.composeView.setContent {
            // The Compose state starts at false, so the screen shows as not loading until
            // loadingState emits a value.
            val isLoading = viewModel.loadingState.observeAsState(false)
            DepositInputScreen(
                {
                    // Posted through depositStatusEvents rather than handled here, so whatever
                    // observes that stream decides what disabling means.
                    viewModel.depositStatusEvents.postValue(ObreRelEvent.Outcome.ToggleStatus(enabled = false))
                },
                viewModel.depositType,
                viewModel.validationError,
                viewModel.recurringSelection,
                isLoading,
            ) {
                // The trailing lambda is the next action; validation and navigation happen inside
                // the view model, not in this fragment.
                viewModel.onDepositInputNext()
            }
        }
    }

    fun disableRefresh() {
        binding.srlLoader.styleSwipeRefreshLayout()
        binding.srlLoader.isEnabled = false
    }

    companion object {
        /**
         * Adds the fragment to the back stack with a fade, so back returns to the previous screen.
         */
        fun newInstance(): BaseActivity.Nav {
            return BaseActivity.Nav(
                fragment = DepositInputFragment(),
                tag = "DepositInputFragment",
                addToBackStack = true,
                transition = FragmentTransition.Fade,
            )
        }
    }

    fun observeLoading() {
        viewModel.loadingState.observe(viewLifecycleOwner) {
            // A null LiveData value is skipped and leaves the spinner in its current state.
            it?.let {
                binding.srlLoader.isRefreshing = it
            }
        }
    }
}
