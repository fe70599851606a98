/*
 * Shows the account settings screen: a swipe-to-refresh list whose items, loading flag, user
 * snapshot, navigation events and investment account all arrive from AccountSettingsViewModel as
 * LiveData. Each observer acts on a non-null value and then sets it back to null, so a value is
 * handled once and not replayed when the view is recreated. Navigation events become screen
 * changes on the hosting activity, opened links or a dialog. A pending Destination in the fragment
 * arguments is read after the view exists and is either routed at once or kept until the
 * investment account has been fetched.
 */
package com.atm.atm.features.settings.fragments

import android.app.Activity
import android.os.Bundle
import android.view.View
import calrotra.delegate.CalroTraDelegate
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.common.viewmodel.FragmentViewBindings
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.dashboard.activities.DashboardEvent
import com.atm.atm.features.invest.fragments.InvestIntroTourFragment
import com.atm.atm.features.self_funding.activities.ObreRelActivity
import com.atm.atm.features.settings.viewmodels.AccountSettingsViewModel
import com.atm.atm.features.settings.viewmodels.SettingsUiEvent
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import com.atm.atm.shared.ui.base.WebViewActivity
import com.atm.atm.shared.util.openLinkInBrowser
import app.ui.util.openLink
import app.ui.util.styleSwipeRefreshLayout
import databinding.FragmentAccountSettingsBinding
import app.altefen.AlteFenFragment
import ui.extensions.applyWindowInsetListener
import ui.extensions.setPaddingBottomDp
import id.ActionButtonListener
import java.util.Calendar
import java.util.Date
import ui.lists.delegates.BarListItemDelegate
import app.util2.clearNavExtra
import app.util2.getNavExtra
import app.util2.putNavExtra
import app.common.Destination
import app.offers2.OfferCardListDelegate
import features.self_funding.fragments.AutoDepositFragment
import features.self_funding.fragments.ObreRelIntroFragment
import features.settings.delegates.SettingsSectionListItemDelegate
import features.settings.delegates.TaldaviaCardListItemDelegate
import app.solvalin.TaldaviaFragment
import app.userdata.UserData

class AccountSettingsFragment : BaseFragment(R.layout.fragment_account_settings), ActionButtonListener {
    /**
     * Must be assigned before onViewCreated, because the first use of viewModel builds the
     * provider with it; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val screenName = "account_settings"
    /**
     * Lazy so that the factory can be set after construction; the provider is scoped to this
     * fragment, so later accesses get the same ViewModel instance.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[AccountSettingsViewModel::class.java] }
    /**
     * Last user snapshot received; it stays null until the first accountSnapshot arrives, and
     * handleNavigation needs it to open personal information.
     */
    private var state: UserData? = null
    private val binding by FragmentViewBindings.viewBinding(this, FragmentAccountSettingsBinding::bind)
    /**
     * Registered as a field initializer, since activity-result callbacks must be registered before
     * the fragment is started; ObreRelActivity is launched through it, and only a RESULT_OK reply
     * triggers a reload.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Also runs on first display, so the initial load happens here rather than in
        // onViewCreated.
        refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.publishEvent("state_settings")
        setupViews()
        // Observers are attached before handleIntentArguments posts events; a value set before the
        // view lifecycle is started is held by the LiveData and delivered once it starts.
        observeViewModel()
        handleIntentArguments()
    }

    private fun bindUserState(userData: UserData) {
        binding.userNameText.text = userData.user?.firstName
        // The joined-year text is only written when a registration date exists; otherwise it keeps
        // whatever the layout set.
        if (userData.user?.registrationCompletedAt != null) {
            val date = Calendar.getInstance().apply {
                time = userData.user?.registrationCompletedAt ?: Date()
            }
            // The year comes from a Calendar in the device's default time zone, so a timestamp
            // near a year boundary can show the neighbouring year.
            binding.joinedYearText.text = resources.getString(R.string.joined_date, date.get(Calendar.YEAR).toString())
        }
    }

    // Reads the pending destination and clears it from the arguments.
    private fun navArgs(): Destination? {
        // Reading and clearing together makes the destination single use, so a later read does not
        // hand the same screen on again.
        val destination = getNavExtra(arguments)
        clearNavExtra(arguments)
        return destination
    }

    private fun setupViews() {
        binding.srlBaseListLoader.styleSwipeRefreshLayout()
        binding.llAccountSettings.applyWindowInsetListener()
        binding.llAccountSettings.setPaddingBottomDp()
        binding.srlBaseListLoader.isEnabled = true
        // Pull-to-refresh only asks the ViewModel to reload; the spinner is stopped by the loading
        // observer, not here.
        binding.srlBaseListLoader.setOnRefreshListener { refresh() }
        // View types mapped to their list item delegates.
        binding.accountSettingsList.addDelegates(
            hashMapOf(
                24 to BarListItemDelegate(),
                37 to SettingsSectionListItemDelegate(),
                45 to OfferCardListDelegate(),
                46 to CalroTraDelegate(),
                49 to TaldaviaCardListItemDelegate(),
            )
        )
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) {
            it?.let { loading ->
                binding.srlBaseListLoader.isRefreshing = loading
                // Resetting to null means the null emission that follows is skipped by the let,
                // while the next true or false still gets through.
                viewModel.loading.value = null
            }
        }
        viewModel.items.observe(viewLifecycleOwner) {
            it?.let { items ->
                binding.accountSettingsList.submitItems(items)
                // After the reset, a recreated view shows no list until the next
                // initAccountSettings result, which onResume requests anyway.
                viewModel.items.value = null
            }
        }
        viewModel.accountSnapshot.observe(viewLifecycleOwner) {
            it?.let { userData ->
                state = userData
                bindUserState(userData)
                viewModel.accountSnapshot.value = null
            }
        }

        viewModel.navigationEvents.observe(viewLifecycleOwner) {
            it?.let { event ->
                when (event) {
                    is SettingsUiEvent.ResetState, SettingsUiEvent.SelectedState -> {
                        handleNavigation(event)
                    }
                    SettingsUiEvent.OpenedState -> {
                        // Nothing opens yet: the investmentAccount observer below picks the screen
                        // once the fetched account arrives.
                        viewModel.fetchInvestmentAccount()
                    }
                    SettingsUiEvent.ClearedState -> {
                        openLink(context, resources.getString(R.string.investment_faq_url), activity)
                    }
                    // Hard casts such as this throw ClassCastException unless the host is that
                    // activity type, while the as? casts used for UpdatedState, CreatedState and
                    // RejectedState do nothing in another host.
                    SettingsUiEvent.ArchivedState -> {
                        (activity as BaseActivity).navigate(ObreRelIntroFragment.newInstance())
                    }
                    SettingsUiEvent.ExpandedState -> {
                        (activity as DashboardActivity).dispatchEvent(DashboardEvent.CancelledEvent)
                    }
                    SettingsUiEvent.RetryState -> {
                        // Launched through resultLauncher so that a successful return reloads the
                        // settings.
                        ObreRelActivity.start(activity, resultLauncher)
                    }
                    SettingsUiEvent.RefreshingState -> {
                        (activity as DashboardActivity).navigate(AutoDepositFragment.newInstance())
                    }
                    SettingsUiEvent.DismissedState -> {
                        handleNavigation(event)
                    }
                    SettingsUiEvent.SavedState -> {
                        // The customer portal and account deletion open in the external browser,
                        // whereas disclosures, terms and privacy open in WebViewActivity; all are
                        // skipped when the fragment has no context.
                        context?.openLinkInBrowser(resources.getString(R.string.atm_customer_portal_url))
                    }
                    SettingsUiEvent.LoadingState -> {
                        context?.openLinkInBrowser(resources.getString(R.string.atm_account_deletion_url))
                    }
                    SettingsUiEvent.IdleState -> {
                        context?.let { WebViewActivity.start(it, resources.getString(R.string.legal_disclosures_link)) }
                    }
                    SettingsUiEvent.HiddenState -> {
                        context?.let { WebViewActivity.start(it, resources.getString(R.string.atm_terms_url)) }
                    }
                    SettingsUiEvent.InvalidState -> {
                        context?.let { WebViewActivity.start(it, resources.getString(R.string.atm_privacy_policy_url)) }
                    }
                    SettingsUiEvent.PausedState -> {
                        handleNavigation(event)
                    }
                    SettingsUiEvent.DeselectedState -> {
                        handleNavigation(event)
                    }
                    SettingsUiEvent.UpdatedState -> {
                        (activity as? DashboardActivity)?.openDeepLink("exampleapp://app_navigator/?nav=refer")
                    }
                    SettingsUiEvent.CreatedState -> {
                        (activity as? DashboardActivity)?.setFeatureEnabled(true)
                    }
                    SettingsUiEvent.ConfirmedState -> {
                        (activity as DashboardActivity).dispatchEvent(DashboardEvent.CloseInfoEvent)
                    }
                    SettingsUiEvent.SuccessState -> {
                        (activity as DashboardActivity).dispatchEvent(DashboardEvent.DismissedEvent)
                    }
                    SettingsUiEvent.ShownState -> {
                        (activity as DashboardActivity).navigate(TaldaviaFragment.createConfig())
                    }
                    SettingsUiEvent.DeletedState -> {
                        showResetTutorial()
                    }
                    SettingsUiEvent.RejectedState -> {
                        (activity as? DashboardActivity)?.dispatchEvent(DashboardEvent.ReviewEvent())
                    }
                    else -> {

                    }
                }
                // Cleared after every event, including those the else branch ignores, so an event
                // fires once even if the view is recreated.
                viewModel.navigationEvents.value = null
            }
        }

        viewModel.investmentAccount.observe(viewLifecycleOwner) {
            it?.let {
                // When isMock is set, the pending destination is dropped and the intro tour opens
                // instead of the statements screen.
                if (it.isMock) {
                    clearNavExtra(arguments)
                    (activity as BaseActivity).navigate(InvestIntroTourFragment.newInstance())
                } else {
                    // Here navArgs() passes on the destination that handleIntentArguments left in
                    // place and clears it. Trace: newInstance(TaxDocumentsDestination) posts
                    // OpenedState without clearing, fetchInvestmentAccount runs, a non-mock
                    // account arrives and the statements fragment opens with that destination.
                    val expanded = ViewMode.Expanded
                    (activity as BaseActivity).navigateAndPop(
                        InvestmentStatementsFragment.newInstance(it.id, navArgs()),
                        "InvestmentStatementsFragment",
                        true,
                        FragmentTransition.SlideFromRight,
                        expanded,
                    )
                }
                viewModel.investmentAccount.value = null
            }
        }
    }

    private fun handleNavigation(event: SettingsUiEvent) {
        when (event) {
            SettingsUiEvent.ResetState -> {
                // If no snapshot has arrived yet, or it carries no user, the event does nothing.
                state?.user?.let {
                    (activity as BaseActivity).navigateAndPop(
                        PersonalInformationFragment.newInstance(it),
                        "PersonalInformationFragment",
                        true,
                        FragmentTransition.SlideFromRight,
                        ViewMode.Expanded,
                    )
                }
            }
            // The back-stack name differs from the class name LinkedBankAccountFragment, so any
            // lookup by name must use this exact string.
            SettingsUiEvent.SelectedState -> {
                (activity as BaseActivity).navigateAndPop(
                    LinkedBankAccountFragment.newInstance(),
                    "LinkedBankAccountsFragment",
                    true,
                    FragmentTransition.SlideFromRight,
                    ViewMode.Expanded,
                )
            }
            SettingsUiEvent.PausedState -> {
                (activity as BaseActivity).navigateAndPop(
                    LicensesFragment.newInstance(),
                    "LicensesFragment",
                    true,
                    FragmentTransition.SlideFromRight,
                    ViewMode.Expanded,
                )
            }
            SettingsUiEvent.DismissedState -> {
                (activity as BaseActivity).navigateAndPop(
                    AlteFenFragment.newInstance(),
                    "AlteFenFragment",
                    true,
                    FragmentTransition.SlideFromRight,
                    ViewMode.Expanded,
                )
            }
            // Requires a DashboardActivity host; unlike the other branches it uses navigate, not
            // navigateAndPop.
            SettingsUiEvent.DeselectedState -> {
                (activity as DashboardActivity).navigate(LorneNiaSettingsFragment.createNav())
            }
            else -> {

            }
        }
    }

    private fun showResetTutorial() {
        // Without a context no dialog is built and the event is lost, because the observer has
        // already cleared it.
        context?.let {
            val alertDialog: AlertDialog = AlertDialog.Builder(it).apply {
                setTitle(getString(R.string.reset_tutorial))
                setMessage(getString(R.string.rest_tutorial_blurb))

                setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                    dialog.dismiss()
                    (activity as? DashboardActivity)?.openDeepLink("exampleapp://app_navigator/?nav=tutorial")
                }

                setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                }

                // Back or an outside tap cannot close the dialog; only Yes, which opens the
                // tutorial deep link, or Cancel dismisses it.
                setCancelable(false)
            }.create()
            alertDialog.show()
        }
    }

    /**
     * Each destination is cleared before acting, except tax documents and monthly statements,
     * which stay for navArgs in the investmentAccount observer; destinations not listed are left
     * in the arguments untouched.
     */
    fun handleIntentArguments() {
        val destination = getNavExtra(arguments)
        when (destination) {
            is Destination.LinkBankDestination -> {
                clearNavExtra(arguments)
                // Posting SelectedState reuses the observer path, so the bank-account screen opens
                // the same way as when the event comes from the ViewModel.
                viewModel.navigationEvents.value = SettingsUiEvent.SelectedState
            }

            is Destination.TaxDocumentsDestination, is Destination.MonthlyStatementsDestination -> {
                viewModel.navigationEvents.value = SettingsUiEvent.OpenedState
            }

            is Destination.CalroTraDestination -> {
                clearNavExtra(arguments)
                // The observer turns SuccessState into DashboardEvent.DismissedEvent on the
                // dashboard activity.
                viewModel.navigationEvents.value = SettingsUiEvent.SuccessState
            }

            is Destination.AccountEmailDestination -> {
                // Opened directly with a null email value and a bottom slide-in, unlike the
                // right-slide settings screens.
                clearNavExtra(arguments)
                (activity as DashboardActivity).navigateAndPop(
                    EditAccountItemFragment.newInstance(
                        EditAccountItemType.Email(
                            null,
                        ),
                    ),
                    "EditAccountItemFragment",
                    true,
                    FragmentTransition.SlideInBottom,
                    ViewMode.Expanded,
                )
            }

            is Destination.UnknownDestination -> {
                // Asks the dashboard for the update-needed modal; in another host the destination
                // is still cleared but nothing is shown.
                clearNavExtra(arguments)
                (activity as? DashboardActivity)?.showAppUpdateNeededModal()
            }
            else -> {

            }
        }
    }

    /**
     * Every reload path ends here: onResume, pull-to-refresh and a RESULT_OK from the launched
     * activity.
     */
    fun refresh() {
        viewModel.initAccountSettings()
    }

    /**
     * Writes into the existing arguments without navigating; the destination only takes effect
     * when handleIntentArguments or navArgs later reads them.
     */
    fun setNavArgs(destination: Destination) {
        putNavExtra(arguments, destination)
    }

    companion object Factory {
        fun newInstance(destination: Destination): AccountSettingsFragment {
            val fragment = AccountSettingsFragment()
            // The Bundle is set before the fragment is attached, so handleIntentArguments sees the
            // destination on the first onViewCreated.
            fragment.arguments = Bundle().apply {
                putNavExtra(this, destination)
            }
            return fragment
        }
    }

    init {
        // Runs in the constructor, before any lifecycle callback.
        setStatusBarFlag(false)
    }
}
