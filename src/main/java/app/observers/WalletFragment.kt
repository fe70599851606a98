/*
 * Shows the wallet screen and turns the wallet view model's state and one-shot events into
 * navigation, modals and dialogs. On view creation it renders a Compose `WalletScreen` bound to
 * the view model's state holders, registers LiveData observers, then starts the first load. Taps
 * in the Compose UI either call the view model or open info modals directly. Results that come
 * back through LiveData are handled once and then cleared by posting `null`. Every modal is pushed
 * through the hosting activity's `navigateAndPop` with the same tag, slide-in-from-bottom
 * transition and compact view mode.
 */
package app.observers

import id.ActionButtonListener
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.dashboard.activities.DashboardEvent
import com.atm.atm.features.dashboard.fragments.ATMInfoModalContentModel
import com.atm.atm.features.dashboard.fragments.ATMInfoModalType
import com.atm.atm.features.dashboard.fragments.InfoModalFragment
import com.atm.atm.features.wallet.viewmodels.WalletViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import app.ui.util.dpToPx
import com.atm.atm.shared.util.saveBooleanPreference
import app.common.PhoneNumberFormatter
import com.atm.sdk.databinding.FragmentComposeFullScreenGenericBinding
import javax.inject.Inject
import app.wallet.screens.WalletScreen
import app.wallet.screens.WalletScreenState
import app.wallet.transactions.Transaction
import app.wallet.transactions.TransactionHistoryItem
import app.common.viewmodel.viewBinding as inflateBinding

/**
 * Requires a host that is a `BaseActivity` for modals and a `DashboardActivity` for the withdraw
 * screen; the hard casts in those paths throw `ClassCastException` under any other host.
 */
class WalletFragment : BaseFragment(R.layout.fragment_compose_full_screen_generic), ActionButtonListener {

    /**
     * Runs at construction, so the flag is set before any view exists.
     */
    init {
        setStatusBarFlag(false)
    }

    companion object {
        fun newInstance() = WalletFragment()
    }

    /**
     * Must be injected before `walletViewModel` is first read, which happens in `onViewCreated`;
     * reading it earlier throws `UninitializedPropertyAccessException`.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first access with this fragment as the store owner, so later reads return the same
     * instance.
     */
    private val walletViewModel: WalletViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(WalletViewModel::class.java)
    }

    private val binding by inflateBinding(FragmentComposeFullScreenGenericBinding::bind)
    /**
     * Page size for both the first transaction fetch and every `loadMoreTransactions` call.
     */
    private val pageSize = 100

    /**
     * Each observer skips `null` and posts `null` back after handling. A value is therefore acted
     * on once, and a later re-observation with a new view finds nothing to repeat. Observers use
     * `viewLifecycleOwner`, so they are removed when the view is destroyed.
     */
    private fun observeViewModel() {
        // The event is a pair of screen state and info text. The state picks which info modal
        // opens, and the same text is sent as the analytics `copy` parameter before the modal is
        // shown.
        walletViewModel.balanceInfoEvents.observe(viewLifecycleOwner) { it?.let { (state, info) ->
            when (state) {
                // A `LoadingState` pair opens the lifetime earnings modal.
                WalletScreenState.LoadingState -> {
                    walletViewModel.publishEvent(
                        "button_tap.lifetime_earnings_info",
                        mapOf("copy" to info)
                    )
                    showLifetimeEarningsInfo(info)
                }
                // An `EmptyState` pair opens the pending balance modal.
                WalletScreenState.EmptyState -> {
                    walletViewModel.publishEvent(
                        "button_tap.pending_balance_info",
                        mapOf("copy" to info)
                    )
                    showPendingBalanceInfo(info)
                }
                // An `ErrorState` pair opens the withdrawable balance modal.
                WalletScreenState.ErrorState -> {
                    walletViewModel.publishEvent(
                        "button_tap.withdrawable_balance_info",
                        mapOf("copy" to info)
                    )
                    showWithdrawableBalanceInfo(info)
                }
                else -> null
            }
            // Runs for every non-null pair, including states that matched no branch.
            walletViewModel.balanceInfoEvents.postValue(null)
        } }

        // `true` opens the withdraw screen with the withdrawable balance read from `walletState`
        // at that moment. `false` shows a pending-withdrawal alert instead.
        walletViewModel.balanceLoaded.observe(viewLifecycleOwner) {
            it?.let { isLoaded ->
                if (isLoaded) {
                    // The balance amount read here is
                    // passed to the withdraw screen.
                    val withDrawAmount = walletViewModel.walletState.value.balance.withdrawableBalance
                    (activity as DashboardActivity).navigateAndPop(
                        WalletWithdrawFundsFragment.newInstance(withDrawAmount),
                        "WalletWithdrawFundsFragment",
                        true,
                        FragmentTransition.SlideInBottom,
                        ViewMode.Expanded
                    )
                } else if (!isLoaded) {
                    // Without an attached context no dialog is shown, but the event is still
                    // cleared below.
                    context?.let { ctx ->
                        val builder = AlertDialog.Builder(ctx)
                        builder.setTitle(getString(R.string.pending_withdrawal))
                        builder.setMessage(getString(R.string.pending_withdrawal_alert_dialog_blurb))
                        builder.setPositiveButton(getString(R.string.dismiss)) { dlg, _ -> dlg.dismiss() }
                        // The dialog cannot be cancelled by back press or an outside tap; only the
                        // dismiss button closes it.
                        builder.setCancelable(false)
                        builder.show()
                    }
                }
                walletViewModel.balanceLoaded.postValue(null)
            }
        }

        // Only `true` shows the welcome modal. A `false` value is just cleared.
        walletViewModel.showWelcomeModal.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it == true) {
                    // The seen flag is saved before navigating, so it is recorded even if the
                    // modal is closed at once.
                    context?.saveBooleanPreference("has_seen_welcome_modal", true)
                    (activity as BaseActivity).navigateAndPop(
                        InfoModalFragment.newInstance(
                            ATMInfoModalContentModel(
                                type = ATMInfoModalType.WalletWelcomeModal,
                                title = resources.getString(R.string.welcome_exclamation),
                                text = resources.getString(R.string.get_paid_welcome_text),
                                buttonText = resources.getString(R.string.get_Started),
                                optionalButtonText = resources.getString(R.string.dismiss),
                                headerImage = R.drawable.img_get_paid,
                                imageWidthPx = dpToPx(160F, resources),
                                imageHeightPx = dpToPx(160F, resources)
                            )
                        ),
                        "ATMInfoModalFragment",
                        true,
                        FragmentTransition.SlideInBottom,
                        ViewMode.Compact
                    )
                }
                walletViewModel.showWelcomeModal.postValue(null)
            }
        }

        // The pair holds the tapped `Transaction` and a Boolean. Deposit or pending-deposit kinds
        // show the deposit explanation; any other kind passes the Boolean to
        // `showPendingTransactionsInfo`.
        walletViewModel.transactionTapEvents.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.first.kind is TransactionHistoryItem.Deposit ||
                    it.first.kind is TransactionHistoryItem.PendingDeposit
                ) {
                    walletViewModel.publishEvent("button_tap.pending_deposits_terms")
                    showPendingDepositsInfo(it.first)
                }else {
                    showPendingTransactionsInfo(it.second)
                }
                walletViewModel.transactionTapEvents.postValue(null)
            }
        }

        // Errors are passed to `handleError` and then cleared like the other events.
        walletViewModel.errors.observe(viewLifecycleOwner) {
            if (it != null) {
                handleError(it)
                walletViewModel.errors.postValue(null)
            }
        }
    }

    /**
     * Reloads wallet data and fetches the first page of transactions. `onViewCreated` passes
     * `true`, while pull-to-refresh passes `false`.
     */
    private fun loadWallet(refresh: Boolean) {
        walletViewModel.load(refresh)
        walletViewModel.fetchTransactions(pageSize)
    }

    /**
     * All these info modals use a 279×204 dp header image converted to pixels with `dpToPx`, have
     * no primary button, and show only a dismiss button.
     */
    private fun showLifetimeEarningsInfo(info: String) {
        (activity as BaseActivity).navigateAndPop(
            InfoModalFragment.newInstance(
                ATMInfoModalContentModel(
                    type = ATMInfoModalType.PendingTransactionsModal,
                    title = resources.getString(R.string.lifetime_earnings),
                    text = info,
                    buttonText = null,
                    optionalButtonText = resources.getString(R.string.dismiss),
                    headerImage = R.drawable.img_pending_transactions,
                    imageWidthPx = dpToPx(279F, resources),
                    imageHeightPx = dpToPx(204F, resources)
                )
            ),
            "ATMInfoModalFragment",
            true,
            FragmentTransition.SlideInBottom,
            ViewMode.Compact
        )
    }

    private fun showPendingBalanceInfo(info: String) {
        (activity as BaseActivity).navigateAndPop(
            InfoModalFragment.newInstance(
                ATMInfoModalContentModel(
                    type = ATMInfoModalType.PendingTransactionsModal,
                    title = resources.getString(R.string.pending_balance),
                    text = info,
                    buttonText = null,
                    optionalButtonText = resources.getString(R.string.dismiss),
                    headerImage = R.drawable.img_pending_transactions,
                    imageWidthPx = dpToPx(279F, resources),
                    imageHeightPx = dpToPx(204F, resources)
                )
            ),
            "ATMInfoModalFragment",
            true,
            FragmentTransition.SlideInBottom,
            ViewMode.Compact
        )
    }

    /**
     * A `null` amount is formatted as `0.00`, then inserted into the deposits blurb string
     * resource.
     */
    private fun showPendingDepositsInfo(transaction: Transaction) {
        (activity as BaseActivity).navigateAndPop(
            InfoModalFragment.newInstance(
                ATMInfoModalContentModel(
                    type = ATMInfoModalType.PendingTransactionsModal,
                    title = resources.getString(R.string.pending_deposits),
                    text = resources.getString(
                        R.string.pending_deposits_blurb,
                        PhoneNumberFormatter.formatAmount(transaction.amount ?: 0.00)
                    ),
                    buttonText = null,
                    optionalButtonText = resources.getString(R.string.dismiss),
                    headerImage = R.drawable.img_pending_transactions,
                    imageWidthPx = dpToPx(279F, resources),
                    imageHeightPx = dpToPx(204F, resources)
                )
            ),
            "ATMInfoModalFragment",
            true,
            FragmentTransition.SlideInBottom,
            ViewMode.Compact
        )
    }

    /**
     * `invest` switches several fields at once. When `true`: investment blurb, no primary button,
     * fund-account image, 160 dp wide. When `false`: standard blurb, help-center button, a
     * different image, 170 dp wide. The height is 160 dp in both cases.
     */
    private fun showPendingTransactionsInfo(invest: Boolean) {
        (activity as BaseActivity).navigateAndPop(
            InfoModalFragment.newInstance(
                ATMInfoModalContentModel(
                    type = ATMInfoModalType.PendingTransactionsModal,
                    title = resources.getString(R.string.pending_transactions),
                    text = resources.getString(
                        if (invest) {
                            R.string.pending_transactions_with_investment_blurb
                        }else {
                            R.string.pending_transactions_blurb
                        }
                    ),
                    buttonText = if (invest) {
                        null
                    } else {
                        resources.getString(R.string.help_center)
                    },
                    optionalButtonText = resources.getString(R.string.close),
                    headerImage = if (invest) {
                        R.drawable.img_fund_account
                    } else {
                        2131231404
                    },
                    imageWidthPx = dpToPx(
                        if (invest) {
                            160F
                        }else {
                            170F
                        },
                        resources
                    ),
                    imageHeightPx = dpToPx(160F, resources)
                )
            ),
            "ATMInfoModalFragment",
            true,
            FragmentTransition.SlideInBottom,
            ViewMode.Compact
        )
    }

    /**
     * The title reads pending or details depending on `isPending`. The body is the transaction
     * reference, or an empty string when it is `null`. The only caller here invokes it with a
     * non-null reference.
     */
    private fun showTransactionDetails(transaction: Transaction) {
        (activity as BaseActivity).navigateAndPop(
            InfoModalFragment.newInstance(
                ATMInfoModalContentModel(
                    type = ATMInfoModalType.PendingTransactionsModal,
                    title = resources.getString(if (transaction.isPending) {
                        R.string.pending
                    } else {
                        R.string.details
                    }),
                    text = transaction.reference ?: "",
                    buttonText = null,
                    optionalButtonText = resources.getString(R.string.dismiss),
                    headerImage = R.drawable.img_pending_transactions,
                    imageWidthPx = dpToPx(279F, resources),
                    imageHeightPx = dpToPx(204F, resources)
                )
            ),
            "ATMInfoModalFragment",
            true,
            FragmentTransition.SlideInBottom,
            ViewMode.Compact
        )
    }

    private fun showWithdrawableBalanceInfo(info: String) {
        (activity as BaseActivity).navigateAndPop(
            InfoModalFragment.newInstance(
                ATMInfoModalContentModel(
                    type = ATMInfoModalType.PendingTransactionsModal,
                    title = resources.getString(R.string.withdrawable_balance),
                    text = info,
                    buttonText = null,
                    optionalButtonText = resources.getString(R.string.dismiss),
                    headerImage = R.drawable.img_pending_transactions,
                    imageWidthPx = dpToPx(279F, resources),
                    imageHeightPx = dpToPx(204F, resources)
                )
            ),
            "ATMInfoModalFragment",
            true,
            FragmentTransition.SlideInBottom,
            ViewMode.Compact
        )
    }

    /**
     * The Compose view is set up before observers are registered, and observers before the first
     * load, so the initial load's events find live observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Two analytics events are recorded on every view creation, including recreations.
        walletViewModel.publishEvent("state_acct_balance")
        walletViewModel.publishEvent("screen_view.wallet")
        (activity as? DashboardActivity)?.setBottomBarVisible(true)
        initComposeView()
        observeViewModel()
        loadWallet(true)
    }

    private fun initComposeView() {
        // `WalletScreen` receives the view model's state holders directly and reads them itself.
        // Every callback routes back into the view model or into this fragment's modal helpers.
        binding.composeView.setContent {
            WalletScreen(
                walletState = walletViewModel.walletState,
                transactionsState = walletViewModel.transactionsState,
                isLoading = walletViewModel.isLoading,
                isRefreshing = walletViewModel.isRefreshing,
                onRefresh = {
                    loadWallet(false)
                },
                onBalanceSettingsTapped = {
                    walletViewModel.publishEvent("button_tap.wallet_account_settings")
                    (activity as? DashboardActivity)?.dispatchEvent(DashboardEvent.OptionalEvent())
                },
                onBalanceInfoTapped = {
                    walletViewModel.onBalanceInfoTap(it)
                },
                onSortButtonTapped = {
                    walletViewModel.publishEvent("button_tap.wallet_sort")
                },
                onSortCriteriaSelected = {
                    walletViewModel.publishEvent(
                        "button_tap.wallet_sort_criteria",
                        mapOf("sort_option" to it.toString())
                    )
                },
                onTagClick = { tag, subTag ->
                    tag.name?.let {
                        // The tag event is sent only when the tag has a name, but filtering runs
                        // either way.
                        walletViewModel.publishEvent(
                            "button_tap.wallet_tag",
                            mapOf("tag" to it)
                        )
                    }
                    walletViewModel.filterTransactionsByTag(tag, subTag)
                },
                onFilterTagClick = { tag, subTag ->
                    if (tag.subTags.isNotEmpty() && subTag != null) {
                        // The sub-tag event needs a tag with sub-tags, a non-null `subTag` and a
                        // sub-tag name. Filtering runs regardless.
                        subTag.name?.let {
                            walletViewModel.publishEvent(
                                "button_tap.wallet_sub_tag",
                                mapOf("tag" to it)
                            )
                        }
                    }
                    walletViewModel.filterTransactionsByTag(tag, subTag)
                },
                onTransactionClicked = {
                    it.merchantName?.let { name ->
                        walletViewModel.publishEvent(
                            if (it.isPending) {
                                "button_tap.transaction_pending"
                            }else {
                                "button_tap.transaction_details"
                            },
                            mapOf("transaction_id" to name)
                        )
                    }
                    when {
                        // Branch order matters here. A transaction with a reference always opens
                        // details, even if it is a deposit. For example, a `PendingDeposit` with
                        // reference `"R1"` opens details, not the deposit blurb.
                        it.reference != null -> {
                            showTransactionDetails(it)
                        }
                        it.kind is TransactionHistoryItem.Deposit ||
                                it.kind is TransactionHistoryItem.PendingDeposit -> {
                            // Same analytics event and modal as the deposit branch of the
                            // `transactionTapEvents` observer.
                            walletViewModel.publishEvent("button_tap.pending_deposits_terms")
                            showPendingDepositsInfo(it)
                        }
                        else -> {
                            // Unlike the observer path, the invest flag here is read from the
                            // current `transactionsState` value rather than passed in with the
                            // event.
                            showPendingTransactionsInfo(walletViewModel.transactionsState.value.isInvestAccountMock)
                        }
                    }
                },
                onButtonClick = {
                    walletViewModel.publishEvent("button_tap.withdraw")
                    walletViewModel.loadBalance()
                },
                loadMoreTransactions = {
                    walletViewModel.loadMoreTransactions(pageSize)
                })

        }
    }
}
