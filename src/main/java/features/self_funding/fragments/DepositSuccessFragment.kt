/*
 * Shows the confirmation after a deposit through SuccessScreen, reading the same activity-scoped
 * ObreRelViewModel used by the input step. The message is picked in order: a one-time deposit
 * first, then the updating flag from the fragment arguments, and otherwise a newly scheduled
 * deposit. Only that last case logs an analytics event. The screen's button posts
 * ToggleStatus(enabled = true), the counterpart of the input screen's disable event.
 */
package features.self_funding.fragments

import id.ActionButtonListener
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.common.viewmodel.viewBinding
import app.funding.deposit.DepositChoice
import app.obrerel.autodeposit.SuccessScreen
import com.atm.atm.databinding.FragmentComposableFullScreenRefreshableBinding
import com.atm.atm.features.self_funding.viewmodels.ObreRelEvent
import com.atm.atm.features.self_funding.viewmodels.ObreRelViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import javax.inject.Inject

class DepositSuccessFragment :
    BaseFragment(R.layout.fragment_composable_full_screen_refreshable), ActionButtonListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: ObreRelViewModel by activityViewModels { viewModelFactory }
    private val binding: FragmentComposableFullScreenRefreshableBinding by viewBinding(FragmentComposableFullScreenRefreshableBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.setContent {
            val message =
                when {
                    // This check runs first, so a one-time deposit shows the amount message even
                    // when the updating flag is true.
                    viewModel.depositType.value is DepositChoice.OneTimeDeposit -> {
                        resources.getString(
                            R.string.amount_added,
                            viewModel.depositType.value.formattedAmount(),
                        )
                    }

                    isUpdatingRecurringDeposit() -> {
                        resources.getString(R.string.auto_deposit_updated)
                    }

                    else -> {
                        // The event is published from inside the composable content, so it fires
                        // whenever composition evaluates this branch.
                        viewModel.publishEvent("screen_view.auto_deposit_success")
                        resources.getString(R.string.deposit_scheduled)
                    }
                }

            SuccessScreen(
                message = message,
            ) {
                // Posted through depositStatusEvents so the observer of that stream reacts, not
                // this fragment.
                viewModel.depositStatusEvents.postValue(ObreRelEvent.Outcome.ToggleStatus(enabled = true))
            }
        }
    }

    private fun isUpdatingRecurringDeposit(): Boolean =
        arguments?.getBoolean(EXTRA_IS_UPDATING_RECURRING_DEPOSIT) ?: false

    companion object {
        const val EXTRA_IS_UPDATING_RECURRING_DEPOSIT = "extra_is_updating_recurring_deposit"

        /**
         * isUpdating is stored in the arguments bundle, so the flag is kept when the fragment is
         * recreated; the screen slides in from the right and is added to the back stack.
         */
        fun newInstance(isUpdating: Boolean): BaseActivity.Nav {
            return BaseActivity.Nav(
                fragment =
                DepositSuccessFragment().apply {
                    arguments =
                        bundleOf(
                            EXTRA_IS_UPDATING_RECURRING_DEPOSIT to isUpdating,
                        )
                },
                tag = "DepositSuccessFragment",
                addToBackStack = true,
                transition = FragmentTransition.SlideFromRight,
            )
        }
    }
}
