/*
 * Shows a Compose screen where the user either keeps the bank account passed in through create()
 * or links a new one. create() stores the account in the fragment arguments, and every read of
 * bankAccount takes it back out of them. Each button first logs an analytics event tagged with
 * source "waitlist" and then hands off to DashboardActivity. If the host is a different activity,
 * the safe cast yields null and the tap only logs. The dashboard bottom bar stays hidden from
 * onResume until onStop.
 */
package app.cashadvance.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.cashadvance.compose.CashAdvanceBankSelectionScreen
import app.common.viewmodel.FragmentViewBindings
import com.atm.atm.databinding.FragmentGenericComposeViewBinding
import com.atm.atm.features.banklink.models.BankAccount
import com.atm.atm.features.cash_advance.viewmodels.CashAdvanceIntroViewModel
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity.Nav
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import id.ActionButtonListener
import javax.inject.Inject

class CashAdvanceBankSelectionFragment : BaseFragment(R.layout.fragment_generic_compose_view), ActionButtonListener {

    init { setStatusBarFlag(false) }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so viewModelFactory has been injected before first use; touching viewModel earlier
     * would throw because the factory is lateinit.
     */
    private val viewModel: CashAdvanceIntroViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[CashAdvanceIntroViewModel::class.java]
    }

    private val binding by FragmentViewBindings(this, FragmentGenericComposeViewBinding::bind)

    /**
     * Paired with onStop, so the bar stays hidden whenever this screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        (activity as? DashboardActivity)?.setBottomBarVisible(false)
    }

    override fun onStop() {
        super.onStop()
        (activity as? DashboardActivity)?.setBottomBarVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back from the back stack logs the screen view
        // again.
        viewModel.publishEvent("screen_view.cash_advance_existing_bank")
        initView()
        observeUiState()
    }

    private fun initView() {
        binding.composeView.setContent {
            CashAdvanceBankSelectionScreen(
                account = bankAccount,
                onUseThisBank = {
                    viewModel.publishEvent(
                        "button_tap.cash_advance_bank_use_existing_bank",
                        data = mapOf("source" to "waitlist"),
                    )
                    (activity as? DashboardActivity)?.showPrequalCelebration()
                },
                onLinkNewBank = {
                    viewModel.publishEvent(
                        "button_tap.cash_advance_bank_link_new_bank",
                        data = mapOf("source" to "waitlist"),
                    )
                    (activity as? DashboardActivity)?.openPlaidLink(
                        bankAccount?.accountName,
                    )
                },
                onBackClick = {
                    viewModel.publishEvent(
                        "button_tap.cash_advance_bank_exit",
                        data = mapOf("source" to "waitlist"),
                    )
                    (activity as? DashboardActivity)?.showQuitDialog()
                },
            )
        }
    }

    private fun observeUiState() {
        observeErrors(viewModel.errors)
    }

    /**
     * Re-read from arguments on every access; null when the arguments are missing or the fragment
     * was created with a null account.
     */
    private val bankAccount: BankAccount?
        get() = arguments?.getParcelable("extra_bank_account")

    companion object {
        // A null account is allowed: the screen then receives null and link-new passes a null
        // name.
        fun create(bankAccount: BankAccount?): Nav {
            val fragment = CashAdvanceBankSelectionFragment().apply {
                arguments = Bundle().apply { putParcelable("extra_bank_account", bankAccount) }
            }
            // Added to the back stack so system back returns to the previous screen, entering with
            // a slide from the right.
            return Nav(
                fragment = fragment,
                tag = "CashAdvanceBankSelectionFragment",
                addToBackStack = true,
                transition = FragmentTransition.SlideFromRight,
                fragmentTransaction = ViewMode.Expanded,
            )
        }
    }
}
