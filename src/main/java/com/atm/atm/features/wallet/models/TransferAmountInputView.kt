/*
 * Provides a transfer amount field that keeps the entered digits as a fixed two-decimal amount and
 * reports whether that amount is acceptable. On each edit, onTextChanged rewrites the text, and
 * afterTextChanged classifies the result with currentState against the minimum, maximum and
 * balance stored by setLimits. It then updates the info line and calls onValidAmount or
 * onInvalidAmount on the registered callback. setLimits should run before input, because until
 * then all three limits are 0.0 and any positive amount is classified as Exceeds.
 */
package com.atm.atm.features.wallet.models

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import callbacks.TransferAmountCallback
import com.atm.atm.prod.R
import app.ui.binding.TransferAmountInputBinding
import app.common.PhoneNumberFormatter as CurrencyFormatter
import validation.ValidatableInput

class TransferAmountInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defAttrs: Int = 0,
    defRes: Int = 0
) : LinearLayout(context, attrs, defAttrs, defRes), ValidatableInput {

    val binding: TransferAmountInputBinding = TransferAmountInputBinding.inflate(LayoutInflater.from(context), this)
    val inputView: EditText = binding.etAmount
    var validTransferAmountCallback: TransferAmountCallback? = null

    /**
     * All three limits default to 0.0 and are only changed by setLimits.
     */
    private var minimumAmount: Double = 0.0
    private var maximumAmount: Double = 0.0
    private var balance: Double = 0.0

    init {

        binding.tvClose.setOnClickListener {
            onClearClicked(it)
        }

        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Reformatting adds digits from the right, so the cursor is kept at the end, where
                // new digits belong.
                binding.etAmount.setSelection(binding.etAmount.length())
                // Empty text skips classification and leaves the info line unchanged, but still
                // reports the amount as invalid.
                if (s.toString().isNotEmpty()) {
                    when (currentState()) {
                        HeaderState.Valid -> {
                            binding.tvTransferAmountInfoText.text =
                                resources.getString(
                                    R.string.transfer_up_to_amount,
                                    CurrencyFormatter.format(balance)
                                )
                            validTransferAmountCallback?.onValidAmount()
                        }
                        HeaderState.Below -> {
                            binding.tvTransferAmountInfoText.text =
                                resources.getString(
                                    R.string.transfer_amount_below_minimum,
                                    CurrencyFormatter.format(minimumAmount)
                                )
                            validTransferAmountCallback?.onInvalidAmount()
                        }
                        // Exceeds shows the maximum as the amount that can be transferred.
                        HeaderState.Exceeds -> {
                            binding.tvTransferAmountInfoText.text =
                                resources.getString(
                                    R.string.transfer_up_to_amount,
                                    CurrencyFormatter.format(maximumAmount)
                                )
                            validTransferAmountCallback?.onInvalidAmount()
                        }
                        HeaderState.ExceedsBalance -> {
                            binding.tvTransferAmountInfoText.text =
                                resources.getString(
                                    R.string.transfer_amount_exceeds_balance,
                                    CurrencyFormatter.format(balance)
                                )
                            validTransferAmountCallback?.onInvalidAmount()
                        }
                        // Empty is reached here only when the non-empty text does not parse as a
                        // number.
                        HeaderState.Empty -> {
                            binding.tvTransferAmountInfoText.text =
                                resources.getString(
                                    R.string.transfer_up_to_amount,
                                    CurrencyFormatter.format(balance)
                                )
                            validTransferAmountCallback?.onInvalidAmount()
                        }
                    }
                } else {
                    validTransferAmountCallback?.onInvalidAmount()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                binding.etAmount.setSelection(binding.etAmount.length())
            }

            // Reformats the typed digits as an amount with two fixed decimal places.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The listener is detached while setText runs so the rewrite does not re-enter
                // this method and loop forever.
                binding.etAmount.removeTextChangedListener(this)

                // With the dot removed and leading zeros trimmed, the text becomes a count of
                // cents. For example, typing 5 after "0.00" gives "0.005", then "0005", then "5",
                // which is displayed as "0.05".
                val digits: String = s.toString().replace(".", "").trimStart('0')
                // When no digits remain, for example after deleting from "0.05" or after clearing,
                // the field shows "0.00".
                var text = "0.00"
                when {
                    digits.length == 1 -> {
                        text = "0.0$digits"
                    }
                    digits.length == 2 -> {
                        text = "0.$digits"
                    }
                    digits.length > 2 -> {
                        // For example, "12345" is split before the last two digits and becomes
                        // "123.45".
                        text = "${digits.subSequence(0, digits.length - 2)}.${digits.subSequence(digits.length - 2, digits.length)}"
                    }
                }
                binding.etAmount.setText(SpannableStringBuilder(text))
                binding.etAmount.addTextChangedListener(this)
            }
        })
    }

    private fun onClearClicked(view: View) {
        validTransferAmountCallback?.onInvalidAmount()
        // The watcher reformats the cleared text, so the field shows "0.00" rather than staying
        // blank.
        binding.etAmount.setText(null)
    }

    fun setLimits(minimum: Double, maximum: Double, balance: Double) {
        minimumAmount = minimum
        maximumAmount = maximum
        this.balance = balance
        // Setting limits also resets the info line to show the balance, whatever the current
        // amount is.
        binding.tvTransferAmountInfoText.text = resources.getString(R.string.transfer_up_to_amount,
            CurrencyFormatter.format(this.balance))
    }

    private fun parsedAmount(): Double? {
        // Returns null for text that is not a valid number, which currentState treats as Empty.
        return binding.etAmount.text?.toString()?.toDoubleOrNull()
    }

    override fun validate(): Boolean {
       return false
    }

    override fun onError(error: Exception) {}

    fun getAmountText(): String? {
        return binding.etAmount.text?.toString()
    }

    /**
     * The checks run in order, so only the first limit that is broken is reported. With min 1, max
     * 500 and balance 200: 0.50 gives Below, 600 gives Exceeds even though it is also above the
     * balance, and 300 gives ExceedsBalance.
     */
    fun currentState(): HeaderState {
        val amount = parsedAmount() ?: return HeaderState.Empty

        return when {
            amount < minimumAmount -> HeaderState.Below
            amount > maximumAmount -> HeaderState.Exceeds
            amount > balance -> HeaderState.ExceedsBalance
            else -> HeaderState.Valid
        }
    }

    /**
     * Replaces any earlier callback, exactly like assigning validTransferAmountCallback directly.
     */
    fun setCallbackInterface(callback: TransferAmountCallback) {
        validTransferAmountCallback = callback
    }

    override fun setText(s: String?) {
       // The text passes through the reformatting watcher, so "12.50" stays "12.50", but "12" is
       // shown as "0.12".
       binding.etAmount.setText(s)
    }

    /**
     * These are the possible results of currentState, and each one picks an info message and a
     * callback in afterTextChanged.
     */
    sealed class HeaderState {
        object Below : HeaderState()
        object Exceeds : HeaderState()
        object ExceedsBalance : HeaderState()
        object Valid : HeaderState()
        object Empty : HeaderState()
    }
}
