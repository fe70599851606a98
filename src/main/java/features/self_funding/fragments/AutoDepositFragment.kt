/*
 * Shows the screen for an existing automatic deposit by rendering AutoDepositScreen in a compose
 * view inside a swipe-refresh layout that acts only as a loading spinner. State comes from an
 * AutoDepositViewModel scoped to the hosting activity. Its loading LiveData drives both the
 * spinner and the composable, accountState supplies the amount and interval label, and
 * cancelSuccess is handed to the screen. Editing launches ObreRelActivity and reloads through
 * viewModel.init() when it returns RESULT_OK. Removing goes through a confirmation dialog whose
 * confirm button calls cancelAutoDeposit(), and each screen view and tap publishes a named event.
 */
package features.self_funding.fragments

import id.ActionButtonListener
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.self_funding.activities.ObreRelActivity
import com.atm.atm.features.self_funding.viewmodels.AutoDepositViewModel
import com.atm.atm.databinding.FragmentComposableFullScreenRefreshableBinding
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.FragmentViewBindingDelegate
import com.atm.atm.shared.ui.base.WebViewActivity
import app.ui.util.styleSwipeRefreshLayout
import app.obrerel.autodeposit.AutoDepositScreen
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.common.viewmodel.viewBinding as viewBindingDelegate

class AutoDepositFragment :
    BaseFragment(R.layout.fragment_composable_full_screen_refreshable), ActionButtonListener {
    /**
     * Binds the layout's views on access; the binding is only usable while the fragment's view
     * exists, from onViewCreated until the view is destroyed.
     */
    private val bindingDelegate: FragmentViewBindingDelegate<FragmentComposableFullScreenRefreshableBinding> =
        viewBindingDelegate(FragmentComposableFullScreenRefreshableBinding::bind)
    private val binding: FragmentComposableFullScreenRefreshableBinding by bindingDelegate

    /**
     * Scoped to the hosting activity, so every fragment in that activity that asks for
     * AutoDepositViewModel this way gets the same instance; the factory is read only on first use,
     * which here is in onViewCreated.
     */
    private val viewModelLazy: Lazy<AutoDepositViewModel> = activityViewModels { viewModelFactory }
    private val viewModel: AutoDepositViewModel
        get() = viewModelLazy.value

    /**
     * Has no injection annotation here, so it must be assigned before onViewCreated runs, or the
     * first viewModel access throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires; any result other than RESULT_OK leaves the current state as it
     * is.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.init()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.publishEvent("screen_view.remove_auto_deposit")

        // The refresh layout is styled but disabled as a pull gesture, so it only shows the
        // spinner that observeRefreshing drives.
        disableRefresh()
        observeRefreshing()
        viewModel.init()

        val v: FragmentComposableFullScreenRefreshableBinding = binding

        // Loading and cancelSuccess reach the composable as Compose state starting at false, while
        // accountState is passed through as is. Inside, goToUrl opens nothing when the fragment is
        // detached and context is null. onAutoDepositRemoveSuccess sets cancelSuccess to null
        // before going back, so the activity-scoped view model no longer holds the old success
        // value.
        v.composeView.setContent {
            AutoDepositScreen(
                goBack = { activity?.onBackPressed() },
                loading = viewModel.loading.observeAsState(initial = false),
                cancelSuccess = viewModel.cancelSuccess.observeAsState(initial = false),
                bankAccountWithRecurringDeposit = viewModel.accountState,
                editDeposit = {
                    viewModel.publishEvent("button_tap.edit_auto_deposit")
                    ObreRelActivity.start(activity, resultLauncher)
                },
                removeDeposit = {
                    viewModel.publishEvent(
                        "button_tap.remove_auto_deposit",
                        mapOf(
                            "amount" to "${(viewModel.accountState.value)?.userRecurringDepositConfiguration?.amount}",
                            "frequency" to "${(viewModel.accountState.value)?.userRecurringDepositConfiguration?.depositIntervalLabel}"
                        )
                    )
                    showRemoveDialog()
                },
                goToUrl = { url ->
                    context?.let { context ->
                        WebViewActivity.start(
                            context, url
                        )
                    }
                },
                onAutoDepositRemoveSuccess = {
                    viewModel.cancelSuccess.value = null
                    (activity as DashboardActivity).onBackPressed()
                },
            )
        }
    }

    /**
     * Shows the dialog only while the activity is not finishing; requireActivity throws
     * IllegalStateException if the fragment is not attached.
     */
    private fun showRemoveDialog() {
        if (!requireActivity().isFinishing) {
            viewModel.publishEvent("screen_view.remove_auto_deposit_modal")
            MaterialAlertDialogBuilder(
                requireActivity(), R.style.MaterialDialog
            ).apply {
                setTitle(getString(R.string.dialog_remove_auto_deposit))
                setMessage(getString(R.string.dialog_remove_auto_deposit_text))
                // Back presses and outside taps do not close the dialog, so it ends only through
                // its two buttons, and each button publishes its own event before dismissing.
                setCancelable(false)
                setPositiveButton(
                    getString(R.string.remove)
                ) { di, i -> onRemoveConfirmed(di, i) }
                setNegativeButton(
                    getString(R.string.cancel)
                ) { di, i -> onRemoveCancelled(di, i) }
                show()
            }
        }
    }

    private fun onRemoveConfirmed(di: DialogInterface, i: Int) {
        // Amount and interval are read from the current accountState; when that state or its
        // configuration is null, the string template yields the text "null", giving amount "null"
        // and frequency "null".
        viewModel.publishEvent(
            "button_tap.remove_auto_deposit_modal_confirm",
            mapOf(
                "amount" to "${(viewModel.accountState.value)?.userRecurringDepositConfiguration?.amount}",
                "frequency" to "${(viewModel.accountState.value)?.userRecurringDepositConfiguration?.depositIntervalLabel}"
            )
        )
        viewModel.cancelAutoDeposit()
        // The dialog is dismissed right after the request is issued, without waiting for it to
        // finish.
        di.dismiss()
    }

    private fun onRemoveCancelled(di: DialogInterface, i: Int) {
        viewModel.publishEvent("button_tap.remove_auto_deposit_modal_cancel")
        di.dismiss()
    }

    fun disableRefresh() {
        binding.srlLoader.styleSwipeRefreshLayout()
        binding.srlLoader.isEnabled = false
    }

    fun observeRefreshing() {
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed;
        // null values are skipped and leave the spinner as it was.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            loading?.also {
                binding.srlLoader.isRefreshing = it
            }
        }
    }

    companion object {
        /**
         * Returns a navigation descriptor rather than showing the fragment: a fresh instance,
         * added to the back stack under this tag, that slides in from the right.
         */
        fun newInstance() = BaseActivity.Nav(
            fragment = AutoDepositFragment(),
            tag = "AutoDepositFragment",
            addToBackStack = true,
            transition = FragmentTransition.SlideFromRight,
        )
    }

    init {
        // Runs during construction, before any view or view model exists.
        setStatusBarFlag(false)
    }

}
