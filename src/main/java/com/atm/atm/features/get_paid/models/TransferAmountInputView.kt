/*
 * Wraps an amount field whose text is always rewritten as a two-decimal number built from the
 * typed digits, and checks that number against limits. On each edit, onTextChanged rewrites the
 * text with the watcher detached, then afterTextChanged calls classifyAmount, which parses the
 * text and compares it with minAmount, maxAmount and balanceLimit. The resulting AmountState picks
 * the info message and whether the callback gets onAmountValid or onAmountInvalid. Until
 * setAmountLimits runs, all three limits are 0.0, so "0.00" classifies as valid and any positive
 * amount as AboveMaximum.
 */
package com.atm.atm.features.get_paid.models

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout

import com.atm.atm.prod.R
import com.atm.atm.shared.util.AmountFormatter

import app.ui.core.features.transfer.callback.TransferAmountCallback

import kotlinx.android.synthetic.main.view_transfer_amount_input.view.*

class TransferAmountInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    // inflate with this as root attaches the layout to this view and returns this view, so
    // rootContainer is the view itself.
    val rootContainer = LayoutInflater.from(context).inflate(R.layout.view_transfer_amount_input, this) as LinearLayout
    val inputView: EditText = rootContainer.et_amount
    // Gets onAmountValid or onAmountInvalid after each edit and on close; while null, no one is
    // notified.
    var validTransferAmountCallback: TransferAmountCallback? = null
    private var balanceLimit = 0.0
    private var minAmount = 0.0
    private var maxAmount = 0.0

    init {
        // Invalid is reported first, then the field is cleared; the clear passes through the
        // watcher, which rewrites empty text as "0.00".
        tv_close.setOnClickListener {
            validTransferAmountCallback?.onAmountInvalid()
            et_amount.text = null
        }

        et_amount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Moves the cursor to the end so new digits are appended there, which the
                // right-to-left decimal shifting in onTextChanged relies on.
                et_amount.setSelection(et_amount.length())

                // Empty text skips classification and is reported invalid.
                if (s.toString().isNotEmpty()) {
                    when (classifyAmount()) {
                        AmountState.ValidAmount -> {
                            tv_transfer_amount_info_text.text = resources.getString(R.string.transfer_up_to_amount, AmountFormatter.format(balanceLimit))
                            validTransferAmountCallback?.onAmountValid()
                        }
                        AmountState.BelowMinimum -> {
                            tv_transfer_amount_info_text.text = resources.getString(R.string.transfer_amount_below_minimum, AmountFormatter.format(minAmount))
                            validTransferAmountCallback?.onAmountInvalid()
                        }

                        // An amount above maxAmount shows the up-to message with maxAmount rather
                        // than balanceLimit.
                        AmountState.AboveMaximum -> {
                            tv_transfer_amount_info_text.text = resources.getString(R.string.transfer_up_to_amount, AmountFormatter.format(maxAmount))
                            validTransferAmountCallback?.onAmountInvalid()

                        }
                        AmountState.AboveBalance -> {
                            tv_transfer_amount_info_text.text = resources.getString(R.string.transfer_amount_exceeds_balance, AmountFormatter.format(balanceLimit))
                            validTransferAmountCallback?.onAmountInvalid()
                        }
                        AmountState.NoAmount -> {
                            tv_transfer_amount_info_text.text = resources.getString(R.string.transfer_up_to_amount, AmountFormatter.format(balanceLimit))
                            validTransferAmountCallback?.onAmountInvalid()
                        }
                    }
                } else {
                    validTransferAmountCallback?.onAmountInvalid()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                et_amount.setSelection(et_amount.length())

            }

            // Reformats the typed digits as an amount with two decimals, e.g. "5" -> "0.05"
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The watcher is detached while the new text is written so the write does not
                // re-enter onTextChanged; it is attached again afterwards.
                et_amount.removeTextChangedListener(this)
                // Example: typing 1 after "0.05" gives "0.051", then "0051", then "51", then
                // "0.51"; typing 2 next gives "512" and "5.12". Deleting the last digit of "0.05"
                // leaves "00", which trims to empty and becomes "0.00".
                val value = s.toString().replace(".", "").trimStart('0')
                val newValue: String = if (value.length == 1) {
                    "0.0$value"
                } else if (value.length == 2) {
                    "0.$value"
                } else if (value.length > 2) {
                    "${value.subSequence(0, value.length - 2)}.${value.subSequence(value.length - 2, value.length)}"
                } else {
                    "0.00"
                }
                et_amount.text = SpannableStringBuilder(newValue)
                et_amount.addTextChangedListener(this)

            }

        })
    }

    fun getEnteredText(): String? {
        return et_amount.text?.toString()
    }

    private fun parseEnteredAmount(): Double? {
        return et_amount.text?.toString()?.toDoubleOrNull()
    }

    // Limits are checked in the order min, max, balance, and the first one that fails decides the
    // result: with min 1, max 500 and balance 200, 300 is AboveBalance but 600 is AboveMaximum.
    // Text that does not parse gives NoAmount.
    fun classifyAmount(): AmountState {
        val amount = parseEnteredAmount()
        return when {
            amount != null -> {
                when {
                    amount < minAmount -> AmountState.BelowMinimum
                    amount > maxAmount -> AmountState.AboveMaximum
                    amount > balanceLimit -> AmountState.AboveBalance
                    else -> AmountState.ValidAmount
                }
            }
            else -> AmountState.NoAmount

        }
    }

    fun setCallbackInterface(callback: TransferAmountCallback) {
        this.validTransferAmountCallback = callback
    }


    // The string goes through the watcher, so it is reformatted: "12.5" becomes "125" and then
    // "1.25".
    fun setText(newValue: String) {
        et_amount.setText(newValue)
    }


    // Stores the limits without checking the current text again, and resets the info message to
    // the balance limit.
    fun setAmountLimits(minAmount: Double, maxAmount: Double, balanceLimit: Double) {
        this.minAmount = minAmount
        this.maxAmount = maxAmount
        this.balanceLimit = balanceLimit
        tv_transfer_amount_info_text.text = resources.getString(R.string.transfer_up_to_amount, AmountFormatter.format(this.balanceLimit))


    }

    sealed class AmountState {
        object ValidAmount : AmountState()
        object AboveBalance : AmountState()
        object BelowMinimum : AmountState()
        object AboveMaximum : AmountState()
        object NoAmount : AmountState()
    }

}
