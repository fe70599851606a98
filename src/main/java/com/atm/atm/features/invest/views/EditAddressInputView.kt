/*
 * A typed address field with an autocomplete list below it: every edit goes to
 * addressInputCallback, the caller answers with setAutoCompleteList, and the suggestions, bar
 * colour and logo change together. setAddress, the clear button and losing focus all empty the
 * list, and suppressCallback keeps the text that setAddress and the clear button write from
 * reaching the callback. configure must run first, because it installs the text watcher, the focus
 * and clear listeners and the PlaceTypeFilter that selects validate's rule. Without a filter,
 * validate only checks that the field is non-empty.
 */
package com.atm.atm.features.invest.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import adapter.delegate.ListItem
import com.atm.atm.features.invest.fragments.PlaceTypeFilter
import com.atm.atm.prod.R
import app.util.applyTextAppearance
import com.atm.atm.shared.util.hideKeyboardIfShown
import com.atm.atm.shared.util.setVisibilityAll
import app.common.PasswordValidators
import app.ui.binding.EditAddressInputBinding
import ui.lists.delegates.GooglePlacesAutoCompleteItemListItemDelegate as GooglePlacesAutoCompleteItemDelegate
import ui.extensions.startSpinning
import app.util2.clearViewAnimation
import util.trimToNull
import validation.ValidatableInput

class EditAddressInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), ValidatableInput {

    val binding: EditAddressInputBinding = EditAddressInputBinding.inflate(LayoutInflater.from(context), this)

    private var filterType: PlaceTypeFilter? = null
    /**
     * Public, so it can be replaced outside configure; afterTextChanged invokes it unless
     * suppressCallback is set.
     */
    var addressInputCallback: ((String) -> Unit)? = null
    /**
     * Set true only around setText calls in setAddress and onClearClicked; setText runs the
     * watcher synchronously, so those edits never reach the callback.
     */
    private var suppressCallback = false

    init {
        // Registers the row delegate that draws autocomplete suggestions; this runs once per view,
        // not per configure.
        binding.drvEditAddressInput.addDelegates(hashMapOf(
            34 to GooglePlacesAutoCompleteItemDelegate()
        ))
    }

    fun configure(
        headerText: String,
        placesFilterType: PlaceTypeFilter,
        useAltStyle: Boolean,
        addressCallback: ((String) -> Unit)?,
    ) {
        binding.tvHeader.text = headerText
        binding.tvHeader.applyTextAppearance(if (useAltStyle) R.style.Caption1_Emphasis else R.style.Caption1_Emphasis_White)
        binding.etResponseInput.applyTextAppearance(if (useAltStyle) R.style.FormEditText else R.style.FormEditText_White)
        binding.bar.background =
            ResourcesCompat.getDrawable(resources, if (useAltStyle) R.color.dolphin200 else R.color.white, null)
        filterType = placesFilterType
        addressInputCallback = addressCallback
        // Removing before adding keeps repeated configure calls from stacking watchers that would
        // fire the callback several times per edit.
        binding.etResponseInput.removeTextChangedListener(textWatcher)
        binding.etResponseInput.addTextChangedListener(textWatcher)
        // Losing focus hides the clear button and empties the suggestions.
        binding.etResponseInput.setOnFocusChangeListener { v, hasFocus -> onFocusChanged(this@EditAddressInputView, v, hasFocus) }
        binding.flCancelEdit.setOnClickListener { onClearClicked(this) }
    }

    val googlePlacesFilterType: PlaceTypeFilter?
        get() = filterType

    val addressText: String
        get() = binding.etResponseInput.text.toString()

    fun clearInputFocus() {
        if (binding.etResponseInput.hasFocus()) {
            binding.etResponseInput.clearFocus()
        }
    }

    fun showGoogleLogo() {
        binding.ivVerificationProgressIndicator.clearViewAnimation()
        binding.ivVerificationProgressIndicator.setImageDrawable(
            ResourcesCompat.getDrawable(resources, 2131231173, null)
        )
    }

    /**
     * Only the show path starts the spinner; hiding just sets GONE.
     */
    fun setProgressVisible(isVisible: Boolean) {
        binding.ivVerificationProgressIndicator.visibility = if (isVisible) VISIBLE else GONE
        if (isVisible) {
            binding.ivVerificationProgressIndicator.startSpinning()
        }
    }

    /**
     * Clearing focus triggers the focus listener too, hiding the clear button; a null address
     * becomes an empty field.
     */
    fun setAddress(address: String?) {
        suppressCallback = true
        clearSuggestions()
        binding.etResponseInput.setText(address ?: "")
        binding.etResponseInput.clearFocus()
        context.hideKeyboardIfShown(binding.etResponseInput)
        suppressCallback = false
    }

    fun setAutoCompleteList(list: List<ListItem>) {
        // An empty list gives the same bar colour and hidden logo as clearSuggestions.
        setVisibilityAll(list.isNotEmpty(), binding.ivPoweredByGoogle)
        binding.bar.background = ContextCompat.getDrawable(context, if (list.isNotEmpty()) R.color.frozen_berry else R.color.atm_almost_white2)
        binding.drvEditAddressInput.submitItems(list)
    }

    private fun onFocusChanged(editAddressInput: EditAddressInputView, v: View, hasFocus: Boolean) {
        setVisibilityAll(hasFocus, editAddressInput.binding.flCancelEdit)
        if (!hasFocus) {
            editAddressInput.clearSuggestions()
        }
    }

    private fun clearSuggestions() {
        binding.bar.background = ContextCompat.getDrawable(context, R.color.atm_almost_white2)
        setVisibilityAll(false, binding.ivPoweredByGoogle)
        binding.drvEditAddressInput.submitItems(listOf())
    }

    private fun showError(error: String) {
        binding.llError.visibility = VISIBLE
        binding.tvError.text = error
    }

    private fun hideAddressError() {
        binding.llError.visibility = GONE
        binding.tvError.text = null
    }

    /**
     * The caller is not told the field was cleared, because the callback is suppressed.
     */
    private fun onClearClicked(editAddressInput: EditAddressInputView) {
        suppressCallback = true
        editAddressInput.clearSuggestions()
        editAddressInput.binding.etResponseInput.setText(null)
        suppressCallback = false
    }

    override fun validate(): Boolean {
        val isPpaNotValid: Boolean
        val isNameNotValid: Boolean
        val isAddressNotValid: Boolean

        when (filterType) {
            PlaceTypeFilter.ExactAddressFilter -> {
                // Splits on single spaces: "Main" or "" gives one part and fails, "12 Main St"
                // gives three and passes, and "Main " gives ["Main", ""] and also passes.
                isAddressNotValid = binding.etResponseInput.text.split(" ").size <= 1
                if (isAddressNotValid) {
                    val entryError = resources.getString(R.string.please_enter_valid_home_address)
                    showError(entryError)
                } else {
                    hideAddressError()
                }

                return !isAddressNotValid
            }
            PlaceTypeFilter.RegionsFilter -> {
                // Invalid when trimToNull yields null or an empty string.
                isNameNotValid = binding.etResponseInput.text.toString().trimToNull().isNullOrEmpty()
                if (isNameNotValid) {
                    val entryError = resources.getString(R.string.invalid_entry)
                    showError(entryError)
                } else {
                    hideAddressError()
                }

                return !isNameNotValid
            }

            PlaceTypeFilter.RegionsAltFilter -> {
                // Valid only when the whole text matches PasswordValidators.validator.
                isPpaNotValid = !PasswordValidators.validator.matches(binding.etResponseInput.text)
                if (isPpaNotValid) {
                    val entryError = resources.getString(R.string.invalid_entry)
                    showError(entryError)
                } else {
                    hideAddressError()
                }

                return !isPpaNotValid
            }

            else -> {
                // Also used when configure has not run (null filter); no error is shown or hidden
                // on this path.
                return binding.etResponseInput.text?.isNotEmpty() == true
            }
        }
    }

    /**
     * Initialised after the init block in declaration order, and referenced only from configure,
     * which runs after construction.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            if (!suppressCallback) {
                addressInputCallback?.invoke(s.toString())
            }
        }
    }

    /**
     * Exceptions are ignored; errors come only from validate.
     */
    override fun onError(error: Exception) {}

    /**
     * Unlike setAddress this does not suppress the callback, so the new text reaches
     * addressInputCallback and the suggestions stay.
     */
    override fun setText(text: String?) {
        binding.etResponseInput.setText(text ?: "")
    }

    /**
     * The click listener sits on the whole frame, not on the edit text.
     */
    fun setOnClick(onClick: () -> Unit) {
        setOnClickListener { onClick() }
    }

    /**
     * Overloads View.setOnKeyListener by parameter type but reacts to editor actions, not key
     * events; returning true consumes every action, so the keyboard's default action does not run.
     */
    fun setOnKeyListener(listener: () -> Unit) {
        binding.etResponseInput.setOnEditorActionListener { _, _, _ ->
            listener()
            true
        }
    }
}
