/*
 * Shows a menu of statement types for one investment account and opens the matching statements
 * screen. The arguments bundle carries the account id and an optional navigation destination.
 * onViewCreated reads the id, sets up the list, attaches observers, asks AccountSettingsViewModel
 * for the menu items, and only then handles any pending destination. A destination is turned into
 * a SettingsUiEvent on navigationEvents. The observer for that event maps it to a StatementsType
 * and hands AccountStatementsFragment to BaseActivity.navigateAndPop. Each observer sets its
 * LiveData back to null after use, so each value is acted on once.
 */
package com.atm.atm.features.settings.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.settings.viewmodels.AccountSettingsViewModel
import com.atm.atm.features.settings.viewmodels.SettingsUiEvent
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import app.common.Destination
import app.ui.binding.InvestmentStatementsBinding
import features.settings.delegates.SettingsSectionListItemDelegate
import ui.extensions.applyWindowInsetListener
import ui.extensions.setPaddingTopDp
import id.ActionButtonListener
import javax.inject.Inject
import ui.lists.delegates.BarListItemDelegate
import app.util2.clearNavExtra
import app.util2.getNavExtra
import app.util2.putNavExtra
import app.common.viewmodel.viewBinding

class InvestmentStatementsFragment : BaseFragment(R.layout.fragment_investment_statements),
    ActionButtonListener {

    companion object {
        /**
         * Stores the account id under the key that getInvestmentAccountId reads back, and attaches
         * the destination with putNavExtra so that readArgs can find it later.
         */
        fun newInstance(
            investmentAccountId: String,
            destination: Destination?
        ): InvestmentStatementsFragment {
            return InvestmentStatementsFragment().apply {
                arguments = Bundle().apply {
                    putString("extra_investment_account_id", investmentAccountId)
                    putNavExtra(this, destination)
                }
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var investmentAccountId: String? = null
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(
            AccountSettingsViewModel::class.java
        )
    }
    private val binding by viewBinding(InvestmentStatementsBinding::bind)

    private fun getInvestmentAccountId(): String? {
        return arguments?.getString("extra_investment_account_id")
    }

    /**
     * The destination is read before clearNavExtra runs on the same bundle, so the caller still
     * receives it.
     */
    private fun readArgs(): Destination? {
        val selectedDestination = getNavExtra(arguments)
        clearNavExtra(arguments)
        return selectedDestination
    }

    /**
     * Turns a deep-link destination into a UI event on the view model. For example,
     * TaxDocumentsDestination posts StartedState, which showStatements maps to TaxDocuments.
     * MonthlyStatementsDestination posts ClosedState, which maps to AccountStatements.
     */
    private fun dispatchNavigation() {
        when (readArgs()) {
            is Destination.TaxDocumentsDestination -> {
                viewModel.navigationEvents.value = SettingsUiEvent.StartedState
            }
            is Destination.MonthlyStatementsDestination -> {
                viewModel.navigationEvents.value = SettingsUiEvent.ClosedState
            }
            is Destination.UnknownDestination -> {
                // The safe cast means the update modal is shown only when the host is a
                // DashboardActivity; with any other host, nothing happens.
                clearNavExtra(arguments)
                (activity as? DashboardActivity)?.showAppUpdateNeededModal()
            }
            else -> {
                // Missing or other destinations are ignored.
            }
        }
    }

    private fun setupViews() {
        with(binding) {
            statementsLayout.applyWindowInsetListener()
            statementsLayout.setPaddingTopDp(16)
            backLayout.setOnClickListener(::handleBackClick)
            // Registers the row delegates keyed by the integer view types that the list's items
            // use.
            statementsList.addDelegates(
                hashMapOf(
                    24 to BarListItemDelegate(),
                    37 to SettingsSectionListItemDelegate()
                )
            )
        }
    }

    /**
     * Resetting each LiveData to null after it is handled means that when the view is recreated
     * and the observer attaches again, it gets null. The same items are then not resubmitted, and
     * the same navigation is not repeated.
     */
    private fun observeViewModel() {
        viewModel.items.observe(viewLifecycleOwner, Observer {
            it?.let {
                binding.statementsList.submitItems(it)
                viewModel.items.value = null
            }
        })
        viewModel.navigationEvents.observe(viewLifecycleOwner, Observer {
            it?.let { uiEvent ->
                showStatements(uiEvent)
                viewModel.navigationEvents.value = null
            }
        })
    }

    /**
     * StoppedState and any unlisted event fall through to their own branches, with unlisted events
     * defaulting to AccountStatements. investmentAccountId is null if the argument was never set.
     */
    private fun showStatements(type: SettingsUiEvent) {
        val destinationType = when (type) {
            SettingsUiEvent.ClosedState -> StatementsType.AccountStatements
            SettingsUiEvent.StartedState -> StatementsType.TaxDocuments
            SettingsUiEvent.StoppedState -> StatementsType.TradeConfirmations
            else -> StatementsType.AccountStatements
        }
        (activity as BaseActivity).navigateAndPop(
            AccountStatementsFragment.newInstance(
                investmentAccountId,
                destinationType
            ),
            "AccountStatementsFragment", true,
            FragmentTransition.SlideFromRight, ViewMode.Expanded
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before anything that can call showStatements, because that method reads this
        // field.
        investmentAccountId = getInvestmentAccountId()
        setupViews()
        observeViewModel()
        viewModel.showStatementsMenu()
        dispatchNavigation()
    }

    private fun handleBackClick(view: View) {
        (activity as DashboardActivity).onBackPressed()
    }
}
