/*
 * A single KYC form field: an EditText (et_response_input) with a header, a colored bar, an error
 * row, a cancel icon, a progress spinner and a two-column suggestion list. The constructor reads
 * styled attributes that fix type, subType, header, hint and colors. setResponseWithCallback then
 * picks one bind routine by type, which sets editability, listeners and the first text. Edits
 * leave through itemUpdateCallback.onValueChanged, on focus loss or picker selection, or through
 * addressInputCallback on each text change, and validate() checks the text per type and toggles
 * the error row. ignoreTextChanges mutes the address watcher during programmatic edits, and
 * ssnDigits keeps the unmasked SSN shared by the SSN watcher, focus handler and validation.
 */
package com.atm.atm.features.invest.views

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.common.ui.animation.view.spinRepeated
import app.core.main.invest.kyc.callbacks.ItemUpdateCallback
import app.core.main.invest.kyc.fragments.KYCInputType
import app.core.main.invest.kyc.fragments.KYCInputType.Address
import app.core.main.invest.kyc.fragments.KYCInputType.DateOfBirth
import app.core.main.invest.kyc.fragments.KYCInputType.Dropdown
import app.core.main.invest.kyc.fragments.KYCInputType.FirstName
import app.core.main.invest.kyc.fragments.KYCInputType.LastName
import app.core.main.invest.kyc.fragments.KYCInputType.Mandatory
import app.core.main.invest.kyc.fragments.KYCInputType.ReadOnly
import app.core.main.invest.kyc.fragments.KYCInputType.RegularTextInput
import app.core.main.invest.kyc.fragments.KYCInputType.Ssn
import app.core.main.invest.kyc.fragments.KYCInputType.Text
import app.core.main.invest.kyc.fragments.SubType
import app.core.main.invest.kyc.fragments.SubType.City
import app.core.main.invest.kyc.fragments.SubType.Country
import app.core.main.invest.kyc.fragments.SubType.HomeAddress
import app.core.main.invest.kyc.fragments.SubType.MailingAddress
import app.core.main.invest.kyc.fragments.SubType.Name
import app.core.main.invest.kyc.fragments.SubType.Occupation
import app.core.main.invest.kyc.fragments.SubType.State
import app.core.main.ui.config.MessengerNames
import app.core.main.ui.forms.lists.adapters.DelegateAdapter
import app.core.main.ui.forms.views.InputView
import com.pelsario.shared.ui.lists.base.ListItem
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.images.ImageLoader
import com.atm.atm.shared.ui.views.pickers.GenderPicker
import com.atm.atm.shared.util.DateFormatter
import com.atm.atm.shared.util.Validators
import com.atm.atm.shared.util.extensions.filter
import com.atm.atm.shared.util.extensions.hide
import com.atm.atm.shared.util.extensions.toInputType
import com.atm.atm.shared.util.extensions.toPlainText
import com.atm.atm.shared.util.extensions.toSubType
import app.ui.util.hideKeyboard
import com.atm.atm.shared.util.toggleVisibility
import kotlinx.android.synthetic.main.view_kyc_input.view.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements InputView, so validate, setText, getInputText, onItemSelected,
 * showAgeRequirementError, onAttach and onDetach are that interface's members.
 */
class KYCInputView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), InputView {

    // True only around programmatic setText calls in setAddress and the cancel click, so that text
    // is not forwarded to addressInputCallback.
    private var ignoreTextChanges = false
    // Set at the start of setResponseWithCallback; the focus-loss handlers compare the current
    // text with it to decide what value to report.
    var originalResponse: String? = null
    var addressInputCallback: ((text: String) -> Unit)? = null
    private var itemUpdateCallback: ItemUpdateCallback? = null
    // inflate with a non-null root attaches the layout to this view and returns that root, so
    // rootLayout is this FrameLayout itself and the cast holds.
    val rootLayout =
        LayoutInflater.from(context).inflate(R.layout.view_kyc_input, this) as FrameLayout
    // Feeds rv_base_list; setAutoCompleteList fills it and resetBar empties it.
    val delegateAdapter = DelegateAdapter()
    // Holds the SSN without dashes or spaces; the SSN watcher caps it at nine characters, and it
    // stays empty unless bindSsnField ran with a non-null value.
    private var ssnDigits = ""

    // Added only by bindAddressCallback; afterTextChanged passes the full current text on every
    // change unless ignoreTextChanges is set.
    private val addressTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (!ignoreTextChanges) {
                addressInputCallback?.invoke(s.toString())
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
    // Lazy, so the strings are read and the picker is built only the first time a Mandatory field
    // is tapped or focused.
    private val genderPicker: GenderPicker by lazy {
        val title = context.getString(R.string.gender)
        val genders = listOf(
            context.getString(R.string.gender_female),
            context.getString(R.string.gender_male),
            context.getString(R.string.gender_non_binary),
            context.getString(R.string.gender_no_answer)
        )
        GenderPicker(context, this, title, genders)
    }

    // Chooses both the bind routine and the validate branch; the private setter means only the
    // constructor assigns it.
    var type: KYCInputType? = null
        private set
    var subType: SubType? = null
        private set
    private var headerText: String? = null
    private var hint: String? = null
    private var highlighted = false
    private var cancelEditIcon: ImageView? = null
    // Resolved from styled attribute 1, white when the attribute is absent.
    private var barColor: Int = 0

    override fun onDetach() {
    }

    override fun onAttach() {
    }

    init {

        // Two spans per row: positions the adapter reports as headers take both columns, every
        // other item takes one, so suggestions sit two per row under their header.
        val gridLayoutManager = GridLayoutManager(context, 2)
        val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (delegateAdapter.isHeader(position)) 2 else 1
            }
        }
        spanSizeLookup.isSpanIndexCacheEnabled = true
        gridLayoutManager.spanSizeLookup = spanSizeLookup
        rv_base_list?.layoutManager = gridLayoutManager
        rv_base_list?.adapter = delegateAdapter

        // The numeric indices below are positions in the R.styleable.KYCInputView array, so
        // reordering that declaration changes which value each read returns.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.KYCInputView
        )

        // A missing attribute leaves type null, which makes validate return false and
        // setResponseWithCallback fall through to bindTextField.
        type = typedArray.getString(6)?.toInputType()
        subType = typedArray.getString(5)
            ?.toSubType()
        headerText = typedArray.getString(2)
        hint = typedArray.getString(3)
        val progressIndicator = typedArray.getBoolean(0, false)
        highlighted = typedArray.getBoolean(4, false)
        barColor = ContextCompat.getColor(context, typedArray.getResourceId(1, R.color.white))

        // Views inflated without an id get a generated one, so each instance has an id of its own.
        if (id == View.NO_ID) id = View.generateViewId()

        // Regular text inputs take the variant that matches their subtype
        if (type is RegularTextInput) {
            // Example: subType HomeAddress while MessengerNames.isEnabled() is true falls to the
            // else branch, giving RegularTextInput() with no subtype, so validate only checks that
            // the text is non-empty. MailingAddress, State and City keep their subtype whatever
            // the flag.
            type =
            when {
                subType == HomeAddress && !MessengerNames.isEnabled() -> RegularTextInput(HomeAddress)
                subType == MailingAddress -> RegularTextInput(MailingAddress)
                subType == Country && !MessengerNames.isEnabled() -> RegularTextInput(Country)
                subType == Occupation && !MessengerNames.isEnabled() -> RegularTextInput(Occupation)
                subType == Name && !MessengerNames.isEnabled() -> RegularTextInput(Name)
                subType == State -> RegularTextInput(State)
                subType == City -> RegularTextInput(City)
                else -> RegularTextInput()
            }
        }

        // Only State and City fields load a specific drawable into the cancel icon; other fields
        // keep the layout's icon.
        if (subType == State || subType == City) {
            ImageLoader.with(iv_cancel_edit).load(2131231074)
                .into(iv_cancel_edit)
        }

        et_response_input.hint = hint
        bar.setBackgroundColor(barColor)

        // Highlighted fields switch header, hint and text to the gray palette; bindAddressCallback
        // also reads this flag for the cancel icon's activated state.
        if (highlighted) {
            tv_header.setTextColor(ContextCompat.getColor(context, R.color.gray14))
            et_response_input.setHintTextColor(ContextCompat.getColor(context, R.color.gray18))
            et_response_input.setTextColor(ContextCompat.getColor(context, R.color.gray14))
        }

        tv_header.text = headerText

        // Recycled only after every attribute read, since a recycled TypedArray cannot be read
        // again.
        typedArray.recycle()
    }

    // Undoes setAutoCompleteList: neutral bar color, attribution icon hidden, suggestion list
    // emptied. Runs on focus loss, in setAddress and on the cancel click.
    private fun resetBar() {
        bar.background = ContextCompat.getDrawable(context, R.color.atm_almost_white2)
        toggleVisibility(false, iv_powered_by_google)
        delegateAdapter.setItems(emptyList())
    }

    override fun showAgeRequirementError() {
        showError(context.getString(R.string.you_must_be_18_years_or_older_to_open_investment_account))
    }

    // Writes the picked text and reports it at once through itemUpdateCallback instead of waiting
    // for focus loss; the error row is hidden first.
    override fun onItemSelected(itemSelected: String) {
        ll_error.visibility = View.GONE
        et_response_input.setText(itemSelected.toCharArray(), 0, itemSelected.length)
        type?.let { itemUpdateCallback?.onValueChanged(it, et_response_input.text.toString()) }
    }

    // Muting around the write keeps the inserted text from reaching addressInputCallback; clearing
    // focus also fires the focus listener from bindAddressCallback, which calls resetBar again.
    fun setAddress(response: String?) {
        ignoreTextChanges = true
        resetBar()
        et_response_input.setText(response)
        et_response_input.clearFocus()
        hideKeyboard(context, et_response_input)
        ignoreTextChanges = false
    }

    // A non-empty list shows the attribution icon, colors the bar and fills the adapter; an empty
    // list gives the neutral bar and clears the list but leaves focus as it is.
    fun setAutoCompleteList(list: List<ListItem>) {
        toggleVisibility(list.isNotEmpty(), iv_powered_by_google)
        bar.background =
            ContextCompat.getDrawable(
                    context,
                    if (list.isNotEmpty()) R.color.frozen_berry else R.color.atm_almost_white2
            )
        delegateAdapter.setItems(list)
    }

    fun setItemUpdateCallback(callback: ItemUpdateCallback) {
        itemUpdateCallback = callback
    }

    // The listener sits on the container, apart from the click listeners the bind routines put on
    // the EditText.
    fun setOnClick(onClick: () -> Unit) {
        setOnClickListener {
            onClick()
        }
    }

    // Handles IME editor actions, not key events, and returns true for each one, so the keyboard's
    // default action (such as moving to the next field) does not run.
    fun setOnKeyListener(listener: () -> Unit) {
        et_response_input.setOnEditorActionListener { _, _, _ ->
            listener()
            true
        }
    }

    override fun setText(text: String?) {
        et_response_input.setText(text)
    }

    private fun hideError() {
        ll_error.visibility = View.GONE
        tv_error.text = null
    }

    private fun showError(errorMessage: String) {
        ll_error.visibility = View.VISIBLE
        tv_error.setText(errorMessage)
    }

    fun hideKeyboard() {
        hideKeyboard(context, et_response_input)
    }

    fun requestEditFocus() {
        et_response_input.isFocusableInTouchMode = true
        et_response_input.requestFocus()
    }

    // Hides the spinner and swaps in a fixed drawable; setProgressVisible(true) shows it again and
    // starts the spin.
    fun setProgressIcon() {
        iv_verification_progress_indicator.hide()
        iv_verification_progress_indicator.setImageDrawable(ResourcesCompat.getDrawable(resources, 2131231068, null))
    }

    override fun getInputText(): String {
        return et_response_input.text.toString()
    }

    // Spinning starts only when made visible; hiding sets GONE without a separate call to stop the
    // animation.
    fun setProgressVisible(visible: Boolean) {
        iv_verification_progress_indicator.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            iv_verification_progress_indicator.spinRepeated()
        }
    }

    // Each call adds addressTextWatcher once more, so calling it twice delivers each change twice
    // to the callback.
    fun bindAddressCallback(callback: ((text: String) -> Unit)?) {
        addressInputCallback = callback
        et_response_input.addTextChangedListener(addressTextWatcher)
        et_response_input.onFocusChangeListener =
                OnFocusChangeListener { v, hasFocus ->
                    toggleVisibility(hasFocus, fl_cancel_edit)
                    if (!hasFocus) {
                        resetBar()
                    }
                }
        // The layout must contain an ImageView tagged kyc_cancel_edit; if none is found the cast
        // throws.
        cancelEditIcon = rootLayout.findViewWithTag<View>("kyc_cancel_edit") as ImageView
        cancelEditIcon?.isActivated = highlighted
        // Clearing happens with the watcher muted, so the empty text is not sent to
        // addressInputCallback.
        fl_cancel_edit.setOnClickListener {
            ignoreTextChanges = true
            resetBar()
            et_response_input.setText(null)
            ignoreTextChanges = false
        }
    }


    // Returns false for a null type or any type matched by no branch below; each branch sets or
    // hides the error row as it goes.
    override fun validate(): Boolean {
        when (type) {
            FirstName -> {
                // Valid only when the text is non-blank and matches Validators.name() as a whole
                // (Kotlin matches is a full-string match), so one disallowed character anywhere
                // fails; when invalid, the first-name message is the last one written.
                val isEmpty = et_response_input.text.isNullOrBlank()
                if (isEmpty) {
                    showError(context.resources.getString(R.string.this_field_is_required))
                }
                val validName = Validators.name()
                val isNameValid = et_response_input.text.matches(validName)
                val valid = !isEmpty && isNameValid
                if (valid) {
                    hideError()
                } else {
                    showError(context.resources.getString(R.string.please_enter_valid_first_name))
                }
                return valid
            }
            LastName -> {
                // Same rule as FirstName, with the last-name message as the final error on
                // failure.
                val isEmpty = et_response_input.text.isNullOrBlank()
                if (isEmpty) {
                    showError(context.resources.getString(R.string.this_field_is_required))
                }
                val validName = Validators.name()
                val isNameValid = et_response_input.text.matches(validName)
                val valid = !isEmpty && isNameValid
                if (valid) {
                    hideError()
                } else {
                    showError(context.resources.getString(R.string.please_enter_valid_last_name))
                }
                return valid
            }
            DateOfBirth -> {
                // Blank text returns false at once; text that SimpleDateFormat cannot parse as
                // MM/dd/yyyy returns false without setting any message.
                val isEmpty = et_response_input.text.isNullOrBlank()
                if (isEmpty) {
                    showError(context.resources.getString(R.string.this_field_is_required))
                    return false
                } else {
                    hideError()
                }
                val fmt = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                val parsed =
                    try {
                        fmt.parse(et_response_input.text.toString())
                    } catch (e: Exception) {
                        return false
                    }
                val cutOff = Calendar.getInstance()

                // The cut-off is the current moment minus 18 years.
                cutOff.add(Calendar.YEAR, -18)
                val chosen = Calendar.getInstance().apply {
                    // A null parse result falls back to now, which is after the cut-off and fails.
                    time = parsed ?: Date()
                }

                val cutOffStr = DateFormatter.toStringDate(cutOff.time)
                val parsedStr = DateFormatter.toStringDate(chosen.time)
                // A date whose DateFormatter string equals the cut-off's passes; otherwise the
                // parsed date must be strictly earlier, so a date one day after the cut-off fails.
                val valid = cutOffStr == parsedStr || chosen.before(cutOff)

                if (!valid) {
                    showError(context.resources.getString(R.string.you_must_be_18_years_or_older))
                } else {
                    hideError()
                }

                return valid
            }
            Mandatory -> {
                // Only non-blank text is needed; the required message stays until a later call
                // passes.
                val isEmpty = et_response_input.text.isNullOrBlank()
                if (isEmpty) {
                    showError(context.resources.getString(R.string.this_field_is_required))
                }
                val valid = !isEmpty
                if (valid) {
                    hideError()
                }
                return valid
            }
            Ssn -> {
                // Length is checked on ssnDigits, not on the visible text, because the field can
                // be showing the masked form; when the text is also blank, the required message is
                // written last and is the one shown.
                val invalidLength = ssnDigits.count() != 9
                if (invalidLength) {
                    showError(context.resources.getString(R.string.ssn_invalid_length))
                }
                val isEmpty = et_response_input.text.isNullOrBlank()
                if (isEmpty) {
                    showError(context.resources.getString(R.string.this_field_is_required))
                }
                val valid = !isEmpty && !invalidLength
                if (valid) {
                    hideError()
                }
                return valid
            }
            is Address -> {
                // This branch reads the view's subType, while the RegularTextInput branch reads
                // the subtype inside the type value.
                if (subType == HomeAddress) {
                    // split always yields at least one element, so query[0] exists even for empty
                    // text. Example: "12 Main" gives ["12", "Main"] and passes if "12" matches
                    // Validators.text(); "Main" alone gives one element and fails.
                    val query = et_response_input.text.split(" ")
                    val hasAddress1 = query[0].matches(Validators.text())
                    if (!hasAddress1) {
                        showError(resources.getString(R.string.please_enter_valid_home_address))
                        return false
                    }
                    val hasAddress2 = query.size > 1
                    if (!hasAddress2) {
                        showError(resources.getString(R.string.please_enter_valid_home_address))
                        return false
                    }
                    val valid = hasAddress1 && hasAddress2
                    if (valid) {
                        hideError()
                    }
                    return valid
                } else if (subType == Occupation) {
                    // The text must still be non-empty after the filter() extension runs on it.
                    val occupation = et_response_input.text.toString().filter()
                    val valid = !occupation.isNullOrEmpty()
                    if (!valid) {
                        showError(resources.getString(R.string.invalid_entry))
                        return false
                    }
                    hideError()
                    return valid
                } else if (subType == Name) {
                    val valid = et_response_input.text.matches(Validators.text())
                    if (!valid) {
                        showError(resources.getString(R.string.invalid_entry))
                        return false
                    }
                    hideError()
                    return valid
                } else {
                    // Other subtypes only need non-empty text and set no message.
                    return !et_response_input.text.isNullOrEmpty()
                }
            }
            is RegularTextInput -> {
                // Same address rule as the Address branch, but both checks run and write the
                // message without returning early.
                if ((type as RegularTextInput).subType == HomeAddress) {
                    val query = et_response_input.text.split(" ")
                    val hasAddress1 = query[0].matches(Validators.text())
                    if (!hasAddress1) {
                        showError(resources.getString(R.string.please_enter_valid_home_address))
                    }
                    val hasAddress2 = query.size > 1
                    if (!hasAddress2) {
                        showError(resources.getString(R.string.please_enter_valid_home_address))
                    }
                    val valid = hasAddress1 && hasAddress2
                    if (valid) {
                        hideError()
                    }
                    return valid
                } else if ((type as RegularTextInput).subType == Occupation) {
                    // Occupation is checked against Validators.occupation() here, not with
                    // filter() as in the Address branch.
                    val occupationRegex = Validators.occupation()
                    val valid = et_response_input.text.matches(occupationRegex)
                    if (!valid) {
                        showError(resources.getString(R.string.invalid_entry))
                    } else {
                        hideError()
                    }
                    return valid
                } else if ((type as RegularTextInput).subType == Name) {
                    val nameRegex = Validators.text()
                    val valid = et_response_input.text.matches(nameRegex)
                    if (!valid) {
                        showError(resources.getString(R.string.invalid_entry))
                    } else {
                        hideError()
                    }
                    return valid
                } else {
                    // Includes RegularTextInput() without a subtype, so only non-empty text is
                    // required.
                    return !et_response_input.text.isNullOrEmpty()
                }
            }
            else -> return false
        }
    }

    // The bounds come from ssnDigits but are applied to the argument. With nine stored digits the
    // slice is 5 until 9, so a nine-character argument yields its last four; a shorter argument
    // throws and gives "", and fewer than four stored digits makes startIndex negative, which also
    // gives "".
    private fun lastFourDigits(string: String?): String {
        if (string == null) return ""
        val endIndex = ssnDigits.length
        val startIndex = ssnDigits.length - 4
        if (startIndex in 0 until ssnDigits.length) {
            return try {
                string.substring(startIndex, endIndex)
            } catch (e: IndexOutOfBoundsException) {
                ""
            }
        } else {
            return ""
        }
    }

    fun setResponseWithCallback(
        response: String?,
        click: (() -> Unit)? = null
    ) {
        // Stored before binding because every focus-loss handler compares against it.
        originalResponse = response
        // Matching is by equality with each type value; FirstName, LastName, RegularTextInput and
        // null all go to bindTextField. Calling again binds again, and the Address and SSN
        // routines add another TextWatcher each time.
        when (type) {
            Text -> {
                bindMultilineField(response, click)
            }
            DateOfBirth -> {
                bindClickableField(response, click)
            }
            Mandatory -> {
                bindFocusablePicker(response, click)
            }
            Address -> {
                bindTextWatcherField(response, click)
            }
            Dropdown -> {
                bindReadOnlyDateField(response, click)
            }
            ReadOnly -> {
                setReadOnlyWithClick(response, click)
            }
            Ssn -> {
                bindSsnField(response)
            }
            else -> {
                bindTextField(response)
            }
        }
    }

    // Enter is consumed only on key up, where it drops focus and hides the keyboard; that focus
    // loss runs the commit below.
    private fun bindTextField(g: String?) {
        et_response_input.setText(g)
        et_response_input.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_UP) {
                    et_response_input.clearFocus()
                    hideKeyboard(context, et_response_input)
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
        et_response_input.onFocusChangeListener =
                OnFocusChangeListener { v, hasFocus ->
                    toggleVisibility(hasFocus, fl_cancel_edit)
                    if (!hasFocus) {
                        // Changed text is reported. Unchanged text is written back from
                        // originalResponse and the initial value g is reported only when g is not
                        // null. validate runs on every focus loss either way.
                        if (et_response_input.text.toString() != originalResponse) {
                            type?.let {
                                itemUpdateCallback?.onValueChanged(
                                    it,
                                    et_response_input.text.toString()
                                )
                            }
                        } else {
                            et_response_input.setText(originalResponse)
                            type?.let { inputType ->
                                g?.let { itemUpdateCallback?.onValueChanged(inputType, it) }
                            }
                        }
                        validate()
                    }
                }

        // Clearing while focused and then dropping focus makes the focus handler see "" and report
        // it, unless originalResponse was itself "".
        fl_cancel_edit.setOnClickListener {
            et_response_input.setText(null)
            et_response_input.clearFocus()
            hideKeyboard(context, et_response_input)
        }
    }

    private fun bindSsnField(fullSsn: String?) {
        // A null value returns before the input type, watcher or listeners are set, leaving the
        // field as it was.
        if (fullSsn == null) return
        et_response_input.inputType = InputType.TYPE_CLASS_NUMBER
        ssnDigits = fullSsn
        et_response_input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Text containing "X" counts as the masked display and does not change ssnDigits.
                // Example: typing gives "123-45-67890", which strips to "1234567890" and is cut to
                // "123456789".
                if (s != null) {
                    if (!s.contains("X")) {
                        ssnDigits = s.toString().replace("-", "").replace(" ", "")
                        if (ssnDigits.count() > 9) {
                            ssnDigits = ssnDigits.substring(0, 9)
                        }
                    }
                }
            }

            // The watcher removes itself while it rewrites the text so its own setText does not
            // re-enter it, then re-adds itself and puts the cursor at the end. Example: "1234567"
            // is split into "123", "45", "67" and passed to the ssn_customizable_sections format;
            // four or five digits give two groups and an empty third; three or fewer are shown
            // raw.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.contains("X")) {
                        return
                    }
                }
                et_response_input.removeTextChangedListener(this)
                if (ssnDigits.count() > 9) {
                    et_response_input.setText(
                        SpannableStringBuilder(
                            resources.getString(
                                R.string.ssn_customizable_sections,
                                ssnDigits.subSequence(0, 3),
                                ssnDigits.subSequence(3, 5),
                                ssnDigits.subSequence(5, 9)
                            )
                        )
                    )
                } else if (ssnDigits.count() > 5) {
                    et_response_input.setText(
                        SpannableStringBuilder(
                            resources.getString(
                                R.string.ssn_customizable_sections,
                                ssnDigits.subSequence(0, 3),
                                ssnDigits.subSequence(3, 5),
                                ssnDigits.subSequence(5, ssnDigits.count())
                            )
                        )
                    )
                } else if (ssnDigits.count() > 3) {
                    et_response_input.setText(
                        SpannableStringBuilder(
                            resources.getString(
                                R.string.ssn_customizable_sections,
                                ssnDigits.subSequence(0, 3),
                                ssnDigits.subSequence(3, ssnDigits.count()),
                                ""
                            )
                        )
                    )
                } else {
                    et_response_input.setText(SpannableStringBuilder(ssnDigits))
                }
                et_response_input.addTextChangedListener(this)
                et_response_input.setSelection(et_response_input.text.length)
            }
        })
        // Delete clears the whole field rather than one character; Enter on key up drops focus,
        // which runs the masking commit below.
        et_response_input.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                et_response_input.setText(null)
                return@setOnKeyListener true
            } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_UP) {
                    et_response_input.clearFocus()
                    hideKeyboard(context, et_response_input)
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
        // Masks the number when focus leaves and shows the raw digits while editing
        et_response_input.onFocusChangeListener =
                OnFocusChangeListener { v, hasFocus ->
                    toggleVisibility(hasFocus, fl_cancel_edit)
                    // Losing focus on unmasked text commits the digits: a changed value is
                    // reported and the field is masked again; an unchanged one restores
                    // originalResponse, is masked again and reports fullSsn.
                    if (!hasFocus) {
                        // Text that still shows the mask is left alone and nothing is reported.
                        if (et_response_input.text?.contains("X") == false) {
                            ssnDigits =
                                    et_response_input.text.toString().replace("-", "")
                                        .replace(" ", "")
                            if (ssnDigits != originalResponse) {
                                et_response_input.setText(
                                    context?.resources?.getString(
                                        R.string.ssn_full_hidden,
                                        lastFourDigits(ssnDigits)
                                    )
                                )
                                // The visible text becomes the masked format with the last four
                                // digits, which contains "X", so the watcher ignores this write.
                                type?.let { itemUpdateCallback?.onValueChanged(it, ssnDigits) }
                            } else {
                                ssnDigits = originalResponse.orEmpty()
                                et_response_input.setText(
                                    context?.resources?.getString(
                                        R.string.ssn_full_hidden,
                                        lastFourDigits(fullSsn)
                                    )
                                )
                                type?.let { itemUpdateCallback?.onValueChanged(it, fullSsn) }
                            }
                        }
                    } else {
                        // Gaining focus shows the raw digits; since they contain no "X", the
                        // watcher reformats them into groups right away.
                        et_response_input.setText(SpannableStringBuilder(ssnDigits))
                    }
                }
        // Values with fewer than four characters leave the text as it was instead of showing the
        // masked form.
        if (fullSsn.count() >= 4) {
            et_response_input.setText(
                context?.resources?.getString(
                    R.string.ssn_full_hidden,
                    lastFourDigits(fullSsn)
                )
            )
        }

        // The resulting empty text passes through the watcher, so ssnDigits becomes "".
        fl_cancel_edit.setOnClickListener {
            et_response_input.setText(null)
        }
    }

    // Shown as a multi-line, non-focusable field with no keyboard; taps go to click.
    private fun bindMultilineField(s: String?, click: (() -> Unit)?) {
        et_response_input.isSingleLine = false
        et_response_input.imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
        org.jetbrains.anko.a.a(et_response_input, s.toPlainText())
        et_response_input.isCursorVisible = false
        et_response_input.isFocusable = false
        et_response_input.showSoftInputOnFocus = false
        et_response_input.setText(s)
        et_response_input.setOnClickListener {
            click?.invoke()
        }
    }

    // Focusable but without cursor or keyboard; both a click and focus arriving run click, so
    // focus moving into the field by navigation also runs it.
    private fun bindClickableField(s: String?, click: (() -> Unit)?) {
        et_response_input.isCursorVisible = false
        et_response_input.isFocusable = true
        et_response_input.isClickable = true
        et_response_input.showSoftInputOnFocus = false
        et_response_input.setOnClickListener {
            click?.invoke()
        }
        et_response_input.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                click?.invoke()
            }
        }
        // Text is set after the listeners, and no TextWatcher is involved here.
        et_response_input.setText(s)
    }

    // Same pattern as bindClickableField, except that click and focus arrival open genderPicker
    // instead of the passed callback.
    private fun bindFocusablePicker(s: String?, click: (() -> Unit)?) {
        et_response_input.isFocusable = true
        et_response_input.isClickable = true
        et_response_input.showSoftInputOnFocus = false
        et_response_input.setOnClickListener {
            genderPicker.show()
        }

        et_response_input.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                genderPicker.show()
            }
        }
        et_response_input.setText(s)
    }

    // The text is set before the watcher is added, so the initial value does not run click; every
    // later change does.
    private fun bindTextWatcherField(s: String?, click: (() -> Unit)?) {
        et_response_input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        et_response_input.setText(s)
        et_response_input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                click?.invoke()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    // Non-focusable, so no cursor or keyboard appears and every tap goes to click.
    private fun bindReadOnlyDateField(s: String?, click: (() -> Unit)?) {
        et_response_input.isCursorVisible = false
        et_response_input.isFocusable = false
        et_response_input.showSoftInputOnFocus = false
        et_response_input.setText(s)
        et_response_input.setOnClickListener {
            click?.invoke()
        }
    }

    // Same read-only setup as bindReadOnlyDateField, used for ReadOnly fields.
    private fun setReadOnlyWithClick(s: String?, click: (() -> Unit)?) {
        et_response_input.isCursorVisible = false
        et_response_input.isFocusable = false
        et_response_input.showSoftInputOnFocus = false
        et_response_input.setText(s)
        et_response_input.setOnClickListener {
            click?.invoke()
        }
    }

    // Dropping focus runs the bound focus listener, which for text and SSN fields reports, masks
    // and validates as described above.
    fun clearFocusIfNeeded() {
        if (et_response_input.hasFocus()) {
            et_response_input.clearFocus()
        }
    }
}
