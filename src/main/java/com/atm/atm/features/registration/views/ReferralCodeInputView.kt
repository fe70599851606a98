/*
 * Holds a referral code field with an error row. A text watcher turns pasted text starting with
 * "http" into its referral code through parseReferralLink, then fills the field with that code and
 * disables it. Link parsing runs only after setActivity has supplied an Activity. Every text
 * change is also reported through onTextChangedCallback. validate and showError set the error
 * text, the field background and the error row visibility together, and the tracked focus state
 * feeds the background.
 */
package com.atm.atm.features.registration.views

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.stock.ui.parseReferralLink
import app.ui.binding.ReferralCodeInputBinding
import app.util2.setInvestAccessCodeBackground
import com.atm.atm.prod.R
import com.atm.atm.shared.data.repository.UserError
import app.util.setVisibleOrInvisible
import ui.extensions.setEnabledState
import validation.ValidatableInput

class ReferralCodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), ValidatableInput {
    val binding = ReferralCodeInputBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Invoked from afterTextChanged on every change, including text set through setText.
     */
    var onTextChangedCallback: (() -> Unit)? = null

    private var hasFocus = false

    /**
     * The background counts as valid while the error row is INVISIBLE, so focus changes keep the
     * current error look.
     */
    private fun handleFocusChange(v: View, hasFocus: Boolean) {
        this.hasFocus = hasFocus
        binding.etReferralCode.setInvestAccessCodeBackground(
            binding.llError.visibility == View.INVISIBLE,
            hasFocus,
        )
    }

    override fun showError(error: Exception) {
        // EmailTaken gets its own string resource; any other error shows its message.
        if (error == UserError.EmailTaken) {
            binding.emailErrorText.text = resources.getString(R.string.email_taken)
        } else {
            binding.emailErrorText.text = error.message
        }
        binding.etReferralCode.setInvestAccessCodeBackground(false, hasFocus)
        binding.llError.setVisibleOrInvisible(true)
    }

    /**
     * Null only when the field has no Editable.
     */
    fun getText(): String? =
        binding.etReferralCode.text?.let {
            it.toString()
        }

    /**
     * Blank counts as empty, so "   " fails. On success the row is hidden but its old message is
     * left in place.
     */
    override fun validate(): Boolean {
        val empty = binding.etReferralCode.text == null || binding.etReferralCode.text.isBlank()
        if (empty) {
            binding.emailErrorText.text = resources.getString(R.string.this_field_is_required)
        }
        binding.etReferralCode.setInvestAccessCodeBackground(!empty, hasFocus)
        binding.llError.setVisibleOrInvisible(empty)
        return !empty
    }

    val textWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // The watcher detaches itself while checking, so changes made here during the call
                // do not re-enter onTextChanged.
                binding.etReferralCode.removeTextChangedListener(this)
                val inputText = s.toString()
                // A pasted referral link is resolved to its code
                if (inputText.startsWith("http")) {
                    // Without an Activity from setActivity, a pasted link stays as typed.
                    activity?.let { act ->
                        Uri.parse(inputText).parseReferralLink(act, onParseComplete = { referralCode ->
                            referralCode?.let {
                                setTextAndDisable(it)
                            }
                        })
                    }
                }
                binding.etReferralCode.addTextChangedListener(this)
            }

            override fun afterTextChanged(s: Editable?) {
                onTextChangedCallback?.invoke()
            }
        }

    init {
        binding.etReferralCode.setOnFocusChangeListener { v, h ->
            handleFocusChange(v, h)
        }
        binding.etReferralCode.addTextChangedListener(textWatcher)
    }

    private var activity: Activity? = null

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    fun setHeader(text: String) {
        binding.referralCodeHeader.text = text
    }

    override fun setText(text: String?) {
        binding.etReferralCode.setText(text)
    }

    /**
     * setEnabledState receives true only for null or empty text, so a non-empty code goes in with
     * false while empty text passes true.
     */
    fun setTextAndDisable(text: String?) {
        setText(text)
        binding.etReferralCode.setEnabledState(text.isNullOrEmpty())
    }
}
