/*
 * Shows the bank-linking step of the cash advance flow as a Compose screen, logs analytics for the
 * screen view and each button tap, and routes the user once a bank-account lookup finishes.
 * Tapping link calls checkForExistingBankAccount on the view model. The fragment observes
 * bankAccount, and a non-null value sends the user either to bank selection or to openPlaidLink.
 * The value is then cleared so it is acted on only once. Back and "do this later" both open the
 * activity's quit dialog, and the dashboard bottom bar is hidden only while the fragment is
 * resumed.
 */
package app.cashadvance.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.cashadvance.compose.CashAdvanceLinkBankScreen
import com.atm.atm.databinding.FragmentGenericComposeViewBinding
import com.atm.atm.features.cash_advance.viewmodels.CashAdvanceIntroViewModel
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import id.ActionButtonListener
import javax.inject.Inject
import app.common.viewmodel.viewBinding

class CashAdvanceLinkBankFragment : BaseFragment(R.layout.fragment_generic_compose_view), ActionButtonListener {
    /**
     * Lazy, so the lateinit viewModelFactory is read only on first access, which happens in
     * onViewCreated.
     */
    private val viewModel: CashAdvanceIntroViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CashAdvanceIntroViewModel::class.java)
    }
    private val binding: FragmentGenericComposeViewBinding by viewBinding(FragmentGenericComposeViewBinding::bind)

    init {
        setStatusBarFlag(false)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view logs the screen view again.
        viewModel.publishEvent("screen_view.cash_advance_bank_requirements")
        initView()
        observeBankAccount()
    }

    private fun observeBankAccount() {
        observeErrors(viewModel.errors)
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed while
        // the fragment may live on.
        viewModel.bankAccount.observe(viewLifecycleOwner) { bankAccount ->
            bankAccount?.also {
                // An account with a branch code goes to bank selection with that account. Any
                // other account goes to openPlaidLink.
                if (it.hasBranchCode()) {
                    (activity as? DashboardActivity)?.navigate(CashAdvanceBankSelectionFragment.create(it))
                } else {
                    (activity as? DashboardActivity)?.openPlaidLink()
                }
                // Resetting to null means a re-attached observer receives null, which the ?.also
                // skips, instead of navigating again with a stale account.
                viewModel.bankAccount.value = null
            }
        }
    }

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
            CashAdvanceLinkBankScreen(
                onBack = {
                    viewModel.publishEvent("button_tap.cash_advance_bank_exit", mapOf("source" to "waitlist"))
                    (activity as? DashboardActivity)?.showQuitDialog()
                },
                onLinkBankClick = {
                    viewModel.publishEvent("button_tap.cash_advance_bank_requirements_link", mapOf("source" to "waitlist"))
                    viewModel.checkForExistingBankAccount()
                },
                onDoThisLaterClick = {
                    viewModel.publishEvent("button_tap.cash_advance_bank_requirements_later", mapOf("source" to "waitlist"))
                    (activity as? DashboardActivity)?.showQuitDialog()
                }
            )
        }
    }

    companion object {
        /**
         * Each call builds a new fragment instance wrapped with its tag, a slide-in-from-bottom
         * transition and expanded view mode.
         */
        fun create() = BaseActivity.Nav(CashAdvanceLinkBankFragment(), "CashAdvanceLinkBankFragment", true, FragmentTransition.SlideInBottom, ViewMode.Expanded)
    }
}
