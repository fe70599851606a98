/*
 * Shows the date and absolute amount of a wallet transfer, which newInstance packs into the
 * fragment's arguments. Tapping done or close removes this screen and the one beneath it. The
 * arguments are read again on each property access and bound once the view exists.
 */
package app.observers

import android.os.Bundle
import android.view.View
import app.common.PhoneNumberFormatter as AmountFormatter
import id.ActionButtonListener
import app.ui.binding.TransferConfirmationBinding
import app.common.viewmodel.viewBinding
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseFragment

class WalletTransferConfirmationFragment :
    BaseFragment(R.layout.fragment_wallet_transfer_confirmation),
    ActionButtonListener {

    private val screenName: String = "transfer_confirmation"

    private val binding by viewBinding(TransferConfirmationBinding::bind)

    private val transferDate: String
        get() = arguments?.getString("bundle_extra_transfer_date") ?: ""

    /**
     * Bundle.getDouble returns 0.0 for an absent key, and null arguments also give 0.0, so the
     * label then shows a zero amount.
     */
    private val transferAmount: Double
        get() = arguments?.getDouble("bundle_extra_transfer_amount") ?: 0.0

    private fun bindViews() = with(binding) {
        dateLabel.setText(transferDate)
        // The withdrawal's transaction holds the amount as a debit (negative); the transfer is its size
        transferAmountText.text = AmountFormatter.format(Math.abs(transferAmount))
        doneText.setOnClickListener { popBackStackTwice() }
        closeLayout.setOnClickListener { popBackStackTwice() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is tied to the view, so it is first touched here, after super has set the
        // view up.
        bindViews()
    }

    /**
     * Each call only enqueues a pop, so two entries leave the back stack together; if the fragment
     * has no activity, nothing happens.
     */
    private fun popBackStackTwice() {
        activity?.supportFragmentManager?.popBackStack()
        activity?.supportFragmentManager?.popBackStack()
    }

    companion object {

        fun newInstance(
            transferDate: String,
            amount: Double?
        ) = WalletTransferConfirmationFragment().apply {
            val bundle = Bundle().apply {
                putString("bundle_extra_transfer_date", transferDate)
                // A null amount is stored as 0.0 and is shown on screen as a zero amount.
                putDouble("bundle_extra_transfer_amount", amount ?: 0.0)
            }
            arguments = bundle
        }
    }
}
