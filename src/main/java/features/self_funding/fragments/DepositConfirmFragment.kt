/*
 * Shows a Compose deposit confirmation screen inside a fragment whose layout holds a swipe-refresh
 * loader and a compose view. The account, deposit choice and recurring selection come from an
 * activity-scoped view model shared with the other self-funding screens. Confirming publishes an
 * event chosen by the deposit kind and then calls submitDeposit. The view model's loading state
 * drives both the screen's processing flag and the loader spinner.
 */
package features.self_funding.fragments

import id.ActionButtonListener
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.common.viewmodel.viewBinding
import app.funding.deposit.DepositChoice
import com.atm.atm.databinding.FragmentComposableFullScreenRefreshableBinding
import com.atm.atm.features.self_funding.viewmodels.ObreRelViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.WebViewActivity
import com.atm.atm.shared.util.KeyboardUtil
import app.ui.util.styleSwipeRefreshLayout
import app.obrerel.autodeposit.DepositConfirmScreen
import javax.inject.Inject

class DepositConfirmFragment : BaseFragment(R.layout.fragment_composable_full_screen_refreshable), ActionButtonListener {

    companion object {
        /**
         * Wraps a new fragment in a navigation entry tagged with its class name, using a
         * slide-from-right transition.
         */
        fun newInstance() =
            BaseActivity.Nav(
                DepositConfirmFragment(),
                "DepositConfirmFragment",
                true,
                FragmentTransition.SlideFromRight
            )
    }

    /**
     * Must be injected before viewModel is first read, because activityViewModels builds the view
     * model lazily with this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Shared with the other self-funding screens through the hosting activity
    private val viewModel: ObreRelViewModel by activityViewModels { viewModelFactory }

    private val binding: FragmentComposableFullScreenRefreshableBinding by viewBinding(FragmentComposableFullScreenRefreshableBinding::bind)

    /**
     * Pull-to-refresh is disabled, so the layout acts only as a spinner that observeLoading turns
     * on and off.
     */
    fun setUpLoader() {
        binding.srlLoader.apply {
            styleSwipeRefreshLayout()
            isEnabled = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KeyboardUtil.hideKeyboard(activity)
        setUpLoader()
        observeLoading()

        binding.composeView.setContent {
            DepositConfirmScreen(
                onNavigationClick = { activity?.onBackPressed() },
                isProcessing = viewModel.loadingState.observeAsState(false),
                selectedAccount = viewModel.selectedBankAccount,
                depositChoice = viewModel.depositType,
                weeklyDeposit = viewModel.recurringSelection,
                onLinkClick = {
                    context?.let { ctx ->
                        WebViewActivity.start(ctx, it)
                    }
                },
                onConfirm = {
                    if (viewModel.depositType.value is DepositChoice.OneTimeDeposit) {
                        // The one-time check runs first, so an existing recurring selection picks
                        // the change event only for non-one-time choices. A new auto deposit sends
                        // just the amount text.
                        viewModel.publishEvent("button_tap.confirm_deposit", viewModel.depositType.value.toParams())
                    } else if (viewModel.recurringSelection.value != null) {
                        viewModel.publishEvent("button_tap.confirm_change_auto_deposit", viewModel.depositType.value.toParams())
                    } else {
                        viewModel.publishEvent("button_tap.confirm_auto_deposit", mapOf("amount" to viewModel.depositType.value.amountText()))
                    }
                    viewModel.submitDeposit()
                },
            )
        }

        // Follows the same branching as onConfirm. The one-time event records whether an auto
        // deposit exists as the string "true" or "false".
        if (viewModel.depositType.value is DepositChoice.OneTimeDeposit) {
            viewModel.publishEvent("screen_view.confirm_deposit", mapOf("is_auto_deposit_active" to (viewModel.recurringSelection.value != null).toString()))
        } else if (viewModel.recurringSelection.value != null) {
            viewModel.publishEvent("screen_view.confirm_change_auto_deposit")
        } else {
            viewModel.publishEvent("screen_view.confirm_auto_deposit")
        }
    }

    fun observeLoading() {
        // Null values are ignored, so the spinner keeps its last state. Observing with
        // viewLifecycleOwner ends the observer when the view is destroyed.
        viewModel.loadingState.observe(viewLifecycleOwner) { loading ->
            loading?.let { binding.srlLoader.isRefreshing = loading }
        }
    }
}
