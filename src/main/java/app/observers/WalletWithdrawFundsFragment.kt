/*
 * Runs the withdraw-funds screen: it asks the view model for the funds state, fills the bank
 * section and amount limits from it, and sends a withdrawal when the action button is tapped. Data
 * arrives through four LiveData streams (loading, withdrawResult, fundsState, errorEvent). Each
 * observer sets its stream back to null after handling it, so the same value is not acted on
 * twice. The amount widget reports whether the amount is valid through onValidAmount and
 * onInvalidAmount, which turn the action button on and off. A withdrawal result replaces this
 * screen with the confirmation screen, and an account with investments first gets a confirm dialog
 * before withdraw is called.
 */
package app.observers

import android.content.DialogInterface
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.databinding.FragmentWalletWithdrawFundsBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.wallet.viewmodels.WalletWithdrawFundsViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.data.repository.HandledException
import com.atm.atm.shared.data.repository.UserError
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import com.atm.atm.shared.util.hideKeyboardFromFragment
import app.util.setVisibleOrGone
import app.ui.util.styleSwipeRefreshLayout
import id.ActionButtonListener
import app.common.viewmodel.viewBinding
import app.common.PhoneNumberFormatter as DateFormatter
import com.bumptech.glide.Glide
import app.wallet.transactions.WithdrawFundsContent
import callbacks.TransferAmountCallback
import javax.inject.Inject

/**
 * Acts as the TransferAmountCallback for wdwFunds, registered in setupViews, so the amount widget
 * can drive the action button.
 */
class WalletWithdrawFundsFragment :
    BaseFragment(R.layout.fragment_wallet_withdraw_funds),
    ActionButtonListener,
    TransferAmountCallback {

    companion object {
        fun newInstance(balance: Double?): WalletWithdrawFundsFragment {
            val f = WalletWithdrawFundsFragment()
            // A null balance is stored as 0.0, and balanceAmount reads it back under the same key,
            // so the limits always get a number.
            f.arguments = Bundle().apply { putDouble("bundle_extra_balance_amount", balance ?: 0.0) }
            return f
        }
    }

    // region Dagger start
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val paidAvailableBalanceKey = "get_paid_available_balance"
    private val viewModel: WalletWithdrawFundsViewModel by lazy {
        // Lazy, so the field-injected factory is read only on first use; the first use is in
        // onViewCreated, so injection must be done by then.
        ViewModelProvider(this, viewModelFactory).get(WalletWithdrawFundsViewModel::class.java)
    }
    // endregion Dagger start

    // region Data binding
    private val binding by viewBinding(FragmentWalletWithdrawFundsBinding::bind)
    // endregion Data binding

    private val balanceAmount: Double
        get() = arguments?.getDouble("bundle_extra_balance_amount") ?: 0.0

    // region View Setup
    private fun setupViews() {
        // Pull-to-refresh is turned off; the layout only serves as a spinner driven by the loading
        // stream.
        binding.srlBaseListLoader.isEnabled = false
        binding.srlBaseListLoader.styleSwipeRefreshLayout()
        binding.backContainer.setOnClickListener { onBackClicked(it) }
        binding.wdwFunds.setCallbackInterface(this)
    }
    // endregion

    // region Data setup
    private fun observeViewModel() {

        viewModel.loading.observe(
            viewLifecycleOwner,
            Observer {
                it?.let {
                    binding.srlBaseListLoader.isRefreshing = it
                    // Resetting to null makes each value one-shot: the null dispatch is skipped by
                    // the let above, and a recreated view does not replay an old spinner state.
                    viewModel.loading.value = null
                }
            }
        )

        viewModel.withdrawResult.observe(
            viewLifecycleOwner,
            Observer {
                // The activity swaps in the confirmation screen with the formatted date and
                // amount; clearing the result afterwards keeps a returning view from navigating
                // again.
                it?.let { result ->
                    (activity as BaseActivity).navigateAndPop(
                        WalletTransferConfirmationFragment.newInstance(
                            DateFormatter.formatDate(result.date),
                            result.amount
                        ),
                        "WalletTransferConfirmationFragment",
                        true,
                        FragmentTransition.SlideInBottom,
                        ViewMode.Compact
                    )
                    viewModel.withdrawResult.value = null
                }
            }
        )

        viewModel.fundsState.observe(
            viewLifecycleOwner,
            Observer {
                it?.let { state ->

                    binding.wdwFunds.setLimits(
                        state.minimumWithdrawAmount ?: 0.0,
                        state.maximumWithdrawAmount ?: 10000.0,
                        balanceAmount
                    )

                    // A null or empty branchCode counts as no linked bank, and both sections below
                    // are toggled from this one value, so exactly one of them is shown.
                    val bank = state.bankAccount.branchCode

                    setVisibleOrGone(binding.llNoLinkedBank, bank.isNullOrEmpty())
                    setVisibleOrGone(binding.clLinkedBank, !bank.isNullOrEmpty())

                    when {
                        !bank.isNullOrEmpty() -> {
                            binding.wdwBankName.text = state.bankAccount.branchCode
                            binding.wdwAccountNumber.text =
                                getString(
                                    R.string.bank_account_display_account_number,
                                    state.bankAccount.accountNumber
                                )
                            // The bank logo arrives Base64 encoded; the gray circle stands in when there is none
                            val logoData = state.bankAccount.routingCode
                            val logoSize = resources.getDimension(R.dimen.thumbnail_32dp).toInt()
                            Glide.with(binding.wdwBankImage).asBitmap()
                                .load(
                                    if (logoData != null) {
                                        // The decoded bytes are loaded by Glide as a bitmap; data
                                        // that fails to load shows the error drawable instead.
                                        Base64.decode(logoData, Base64.DEFAULT)
                                    } else {
                                        R.drawable.bg_circle_gray
                                    }
                                )
                                .override(logoSize, logoSize)
                                .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop())
                                .error(R.drawable.bg_circle_gray)
                                .into(binding.wdwBankImage)
                            // The listener captures this state, so each later fundsState binds it
                            // again with fresh data.
                            binding.wdwBankContainer.setOnClickListener { onBankClicked(state, it) }
                        }
                        else -> {
                            setActionButtonState(false)
                            binding.withdrawFundsLink.setOnClickListener { onLinkBankClicked(it) }
                        }
                    }
                    // Bound in both branches; onWithdrawClicked itself checks that the linked-bank
                    // section is visible before doing anything.
                    binding.wdwAction.setOnClickListener { onWithdrawClicked(state, it) }
                    // Cleared so the same state is not bound twice, for example when the view is
                    // recreated.
                    viewModel.fundsState.value = null
                }
            }
        )

        viewModel.errorEvent.observe(
            viewLifecycleOwner,
            Observer {
                // A RuntimeException goes to the base handleError. Any other exception is treated
                // as a HandledException, and its first error picks the message:
                // WithdrawalUnknownError shows the unknown-error text, and any other error shows
                // the duplicate-withdrawal text.
                it?.let { ex ->
                    when (ex) {
                        is RuntimeException -> {
                            handleError(ex)
                        }
                        else -> {
                            context?.let { ctx ->
                                AlertDialog.Builder(ctx).apply {
                                    setMessage(
                                        if ((ex as HandledException).errors.first() is
                                            UserError.WithdrawalUnknownError
                                        ) {
                                            getString(R.string.withdrawal_unknown_error_message)
                                        } else {
                                            getString(R.string.duplicate_withdrawal_error)
                                        }
                                    )
                                    setPositiveButton(getString(R.string.ok)) { d, _ ->
                                        onErrorDismissed(
                                            d
                                        )
                                    }
                                    // Not cancelable, so only the OK button closes the dialog.
                                    setCancelable(false)
                                    show()
                                }
                            }
                        }
                    }
                    viewModel.errorEvent.value = null
                }
            }
        )
    }

    /**
     * Only changes the button while the linked-bank section is visible; activated, enabled and
     * selected are set together so the button's look and its clickability stay in step.
     */
    private fun setActionButtonState(enabled: Boolean) {
        if (binding.clLinkedBank.isVisible) {
            binding.wdwAction.isActivated = enabled
            binding.wdwAction.isEnabled = enabled
            binding.wdwAction.isSelected = enabled
        }
    }
    // endregion

    // region Lifecycle functions
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The analytics event and the load request go out first, then the views are set up, then
        // the observers attach. LiveData hands an already-set value to a newly active observer, so
        // a state that arrives early is not lost.
        viewModel.publishEvent("state_acct_withdrawal")
        viewModel.loadFundsState()
        setupViews()
        observeViewModel()
    }
    // endregion Lifecycle functions

    fun reloadFunds() {
        // The new value goes through the same fundsState observer, which binds the limits, the
        // bank section and the click listeners again.
        viewModel.loadFundsState()
    }

    // region activate/deactivate action button
    override fun onInvalidAmount() {
        // Called by wdwFunds when the entered amount falls outside what it accepts.
        setActionButtonState(false)
    }

    override fun onValidAmount() {
        // Called by wdwFunds once the amount is acceptable; has an effect only while a bank is
        // linked.
        setActionButtonState(true)
    }
    // endregion activate/deactivate action button

    // region Functional action/state changes
    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        (activity as DashboardActivity).onBackPressed()
    }

    private fun onBankClicked(
        state: WithdrawFundsContent,
        @Suppress("UNUSED_PARAMETER") view: View
    ) {
        // Does nothing when accountName is null.
        state.bankAccount.accountName?.let { (activity as DashboardActivity).openPlaidLink(it) }
    }

    private fun onLinkBankClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        (activity as DashboardActivity).openPlaidLink()
    }

    private fun onWithdrawClicked(
        state: WithdrawFundsContent,
        @Suppress("UNUSED_PARAMETER") view: View
    ) {
        // Without a visible linked-bank section, a tap does nothing.
        if (binding.clLinkedBank.isVisible) {
            // Strips the dollar sign for the event payload, so "$25.00" becomes "25.00"; a null
            // amount text sends an empty string.
            val cents = binding.wdwFunds.getAmountText()?.replace("$", "") ?: ""
            viewModel.publishEvent("withdrawal", mapOf(Pair("amount", cents)))

            // With an investment account the withdrawal waits for the dialog's OK; otherwise it is
            // sent at once in the else branch.
            if (state.hasInvestmentAccount()) {
                context?.let { ctx ->
                    viewModel.publishEvent("screen_view.withdraw_invest_liquidate_confirmation")
                    AlertDialog
                        .Builder(ctx)
                        .apply {
                            setTitle(getString(R.string.are_you_sure))
                            setMessage(getString(R.string.withdrawal_sell_stocks_reminder_blurb))
                            setPositiveButton(getString(R.string.ok)) { d, _ -> onLiquidateOk(d) }
                            setNegativeButton(getString(R.string.cancel)) { d, _ ->
                                onLiquidateCancel(
                                    d
                                )
                            }
                            setCancelable(false)
                        }
                        .create().apply {
                            this.show()
                            // The dialog is created and shown before getButton, since its buttons
                            // are only available once shown; the safe calls skip the tint if a
                            // button is absent.
                            getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(
                                ResourcesCompat.getColor(
                                    this@WalletWithdrawFundsFragment.resources,
                                    R.color.frozen_berry,
                                    null
                                )
                            )
                            getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(
                                ResourcesCompat.getColor(
                                    this@WalletWithdrawFundsFragment.resources,
                                    R.color.error_red, null
                                )
                            )
                        }
                }
            } else {
                // A null amount text is passed on as null rather than parsed, and the field is
                // cleared right after the request.
                viewModel.withdraw(binding.wdwFunds.getAmountText()?.toDouble())
                binding.wdwFunds.setText(null)
            }
            // Runs in both branches, so the keyboard closes whether or not the dialog appears.
            hideKeyboardFromFragment(this@WalletWithdrawFundsFragment)
        }
    }

    private fun onLiquidateOk(d: DialogInterface) {
        d.dismiss()
        viewModel.publishEvent("button_tap.withdraw_invest_liquidate_ok")
        // The amount is read at tap time; the field still holds it because it is cleared only
        // after withdraw is called.
        viewModel.withdraw(binding.wdwFunds.getAmountText()?.toDouble())
        binding.wdwFunds.setText(null)
    }

    private fun onLiquidateCancel(d: DialogInterface) {
        d.dismiss()
        viewModel.publishEvent("button_tap.withdraw_invest_liquidate_cancel")
        // Cancel clears the amount without withdrawing, so the user must enter it again.
        binding.wdwFunds.setText(null)
    }

    private fun onErrorDismissed(d: DialogInterface) {
        d.dismiss()
    }
    // endregion Functional action/state changes
}
