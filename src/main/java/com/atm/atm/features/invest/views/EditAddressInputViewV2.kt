/*
 * Wraps an address text field with a header, a clear button, an autocomplete suggestion list and
 * an error row, and checks the typed text according to the place-type filter given to configure.
 * Typed text goes through a TextWatcher to addressInputCallback, and suggestions come back through
 * setAutoCompleteList. The updatingText flag is shared by setAddress and the clear button so that
 * text they write is not reported back through the callback. configure must run before edits are
 * reported, since it registers the watcher and the focus and clear listeners.
 */
package com.atm.atm.features.invest.views

import adapter.delegate.ListItem
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.atm.atm.features.invest.fragments.PlaceTypeFilter
import com.atm.atm.prod.R
import app.util.applyTextAppearance
import com.atm.atm.shared.util.hideKeyboardIfShown
import com.atm.atm.shared.util.setVisibilityAll
import app.ui.binding.EditAddressInputV2Binding
import ui.lists.delegates.GooglePlacesAutoCompleteItemListItemDelegate as GooglePlacesAutoCompleteItemDelegate
import textutil.normalize
import validation.ValidatableInput
import app.common.PasswordValidators

class EditAddressInputViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defExtraStyle: Int = 0
) : FrameLayout(context, attrs, defStyle, defExtraStyle), ValidatableInput {

    /**
     * binding is declared above the init block, and Kotlin runs property initialisers and init
     * blocks in source order, so the inflated list already exists when init registers its row
     * delegate.
     */
    val binding = EditAddressInputV2Binding.inflate(LayoutInflater.from(context), this)

    /**
     * Set only by configure; while it is null, validate takes its last branch and only checks that
     * the field is not empty.
     */
    var googlePlacesFilterType: PlaceTypeFilter? = null
        private set

    /**
     * Receives the full field text after each user edit; configure overwrites it, so a callback
     * passed there replaces one assigned directly, and passing none sets it to null.
     */
    var addressInputCallback: ((String) -> Unit)? = null

    // Suppresses the input callback while the text is changed programmatically
    private var updatingText = false

    init {
        binding.drvEditAddressInput.addDelegates(hashMapOf(34 to GooglePlacesAutoCompleteItemDelegate()))
    }

    /**
     * afterTextChanged runs synchronously inside setText, which is why raising updatingText around
     * a setText call is enough to keep that change from reaching addressInputCallback.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(text: Editable?) {
            if (!updatingText) {
                addressInputCallback?.invoke(text.toString())
            }
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    fun configure(header: String, hint: String? = null, filterType: PlaceTypeFilter, altStyle: Boolean = false,
                  callback: ((String) -> Unit)? = null) {
        binding.tvHeader.text = header
        binding.tvHeader.applyTextAppearance(if (!altStyle) R.style.Caption1_Emphasis_White else R.style.Caption1_Emphasis)
        binding.etResponseInput.applyTextAppearance(if (!altStyle) R.style.FormEditText_White else R.style.FormEditTextAlt)
        binding.etResponseInput.hint = hint

        googlePlacesFilterType = filterType
        addressInputCallback = callback

        // The watcher is removed first so that repeated configure() calls keep a single registration.
        binding.etResponseInput.removeTextChangedListener(textWatcher)
        binding.etResponseInput.addTextChangedListener(textWatcher)

        // Each configure call replaces this listener: the clear button shows only while the field
        // has focus, and leaving the field drops any suggestions.
        binding.etResponseInput.setOnFocusChangeListener { view, hasFocus ->
            setVisibilityAll(hasFocus, binding.flCancelEdit)
            if (!hasFocus) {
                clearAutoCompleteList()
            }
        }

        // Clearing from the button empties the suggestions and the text without invoking the
        // callback, because updatingText is true while setText runs.
        binding.flCancelEdit.setOnClickListener {
            updatingText = true
            clearAutoCompleteList()
            binding.etResponseInput.setText(null)
            updatingText = false
        }
    }

    /**
     * The form the address screens call it in: the hint is the field's header too.
     */
    fun configure(hint: String, filterType: PlaceTypeFilter, requirePrediction: Boolean, callback: ((String) -> Unit)?) =
        configure(hint, hint, filterType, callback = callback)

    fun getAddress(): String? = text

    /**
     * Writes the address without echoing it to the callback, and also empties the suggestion list,
     * drops focus and hides the keyboard.
     */
    fun setAddress(address: String?) {
        updatingText = true
        clearAutoCompleteList()
        binding.etResponseInput.setText(address)
        binding.etResponseInput.clearFocus()
        hideKeyboardIfShown(context, binding.etResponseInput)
        updatingText = false
    }

    /**
     * The logo follows the list: an empty list hides it and leaves the same state as
     * clearAutoCompleteList, while three items show the logo and all three rows.
     */
    fun setAutoCompleteList(items: List<ListItem>) {
        val showPoweredBy = items.isNotEmpty()
        setVisibilityAll(showPoweredBy, binding.ivPoweredByGoogle)
        binding.drvEditAddressInput.submitItems(items)
    }

    private fun clearAutoCompleteList() {
        setVisibilityAll(false, binding.ivPoweredByGoogle)
        binding.drvEditAddressInput.submitItems(emptyList())
    }

    /**
     * Returns the field contents as a String; an empty field gives the empty string, which is also
     * what getAddress returns then.
     */
    val text: String
        get() = binding.etResponseInput.text.toString()

    override fun onError(e: Exception) {
    }

    private fun showError(error: String) {
        binding.llError.visibility = View.VISIBLE
        binding.tvError.text = error
    }

    private fun hideError() {
        binding.llError.visibility = View.GONE
        binding.tvError.text = null
    }

    /**
     * Each of the three filter branches shows or hides the error row before returning; the final
     * branch, used when no filter is set or it matches none of them, only reports emptiness and
     * leaves the error row as it is.
     */
    override fun validate(): Boolean {

        // An exact address needs at least one space: "12 Main" splits into two parts and passes,
        // while "Main" gives one part and fails.
        if (googlePlacesFilterType == PlaceTypeFilter.ExactAddressFilter) {
            val valid = binding.etResponseInput.getText()
                .split(" ").size > 1
            if (!valid) {
                showError(resources.getString(R.string.please_enter_valid_home_address))
                return false
            } else if (valid) {
                hideError()
            }
            return valid
        } else if (googlePlacesFilterType == PlaceTypeFilter.RegionsFilter) {
            // A region passes when normalize returns a result for the field text that is neither
            // null nor empty.
            val valid = !normalize(binding.etResponseInput.getText().toString()).isNullOrEmpty()
            if (!valid) {
                showError(resources.getString(R.string.invalid_entry))
                return false
            } else {
                hideError()
            }

            return valid
        } else if (googlePlacesFilterType == PlaceTypeFilter.RegionsAltFilter) {
            val validator = PasswordValidators.passwordValidator()
            val valid = validator.matches(
                binding.etResponseInput.text
            )
            if (!valid) {
                showError(resources.getString(R.string.invalid_entry))
                return false
            } else {
                hideError()
            }

            return valid
        } else {
            return !binding.etResponseInput.text.isNullOrEmpty()
        }
    }

    /**
     * Taps on the whole view, not on the text field, run onClick.
     */
    fun setOnClick(onClick: () -> Unit) = setOnClickListener {
        onClick.invoke()
    }

    /**
     * Any editor action on the field, whatever its action id, runs the listener and is reported as
     * handled.
     */
    fun setOnKeyListener(listener: () -> Unit) {
        binding.etResponseInput.setOnEditorActionListener { v, actionId, event ->
            listener.invoke()

            true
        }
    }

    /**
     * Unlike setAddress, this leaves updatingText false, so the new text is passed to
     * addressInputCallback if one is set.
     */
    override fun setText(text: String?) {
        binding.etResponseInput.setText(text)
    }
}
