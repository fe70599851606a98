/*
 * A screen for editing one account detail (first name, last name, email, phone number, or
 * password) picked by a parcelable fragment argument. onViewCreated reads that type, builds the
 * matching input view into a container, and wires the confirm button to validate and then send an
 * update or verification request to EditAccountViewModel. Results come back through four LiveData
 * streams (loading, error, handledError, state). Each observer acts only on a non-null value and
 * then sets the stream back to null, so an event is handled once and is not replayed when the
 * observer subscribes again. The mutable itemType, inputView and confirmInputView fields are
 * shared by setup, submission and the observers, and the state observer can swap the form to a
 * password update.
 */
package com.atm.atm.features.settings.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.registration.views.CodeInputView
import com.atm.atm.features.settings.viewmodels.EditAccountViewModel
import com.atm.atm.features.settings.viewmodels.SettingsPrompt
import com.atm.atm.prod.R
import com.atm.atm.shared.data.repository.UserError
import com.atm.atm.shared.data.repository.UserUpdate
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import app.ui.util.dpToPx
import app.ui.util.styleSwipeRefreshLayout
import databinding.FragmentAccountSettingsEditItemBinding
import app.common.viewmodel.viewBinding
import com.atm.atm.features.registration.views.EmailInputViewV2
import app.stock.ui.FirstNameInputView
import app.stock.ui.LastNameInputView
import app.stock.ui.PasswordInputView
import app.stock.ui.PhoneNumberInputView
import javax.inject.Inject
import id.ActionButtonListener
import validation.ValidatableInput

class EditAccountItemFragment : BaseFragment(R.layout.fragment_account_settings_edit_item),
    ActionButtonListener {

    //region Fields

    private var inputView: View? = null
    /**
     * Assigned only when the form is UpdatePassword, where it holds the second, confirmation
     * PasswordInputView.
     */
    private var confirmInputView: View? = null

    private val screenTag: String = "account_settings_edit_item"

    /**
     * Read from the arguments in onViewCreated and replaced with UpdatePassword by the
     * DeniedPrompt branch. When it is null, submit does nothing.
     */
    private var itemType: EditAccountItemType? = null

    /**
     * Scoped to this fragment. Because it is lazy, viewModelFactory must already be injected when
     * setupUi or observeViewModel first touches it.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(EditAccountViewModel::class.java) }

    private val binding by viewBinding(FragmentAccountSettingsEditItemBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        /**
         * The key must match the one readEditItemType reads, or the screen falls back to a null
         * item type.
         */
        fun newInstance(editAccountItemType: EditAccountItemType): EditAccountItemFragment {
            val instance = EditAccountItemFragment()
            val bundle = Bundle()
            bundle.putParcelable("bundle_extra_edit_type", editAccountItemType)
            instance.arguments = bundle
            return instance
        }
    }

    //endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // itemType must be set before setupUi, which picks the texts and input view from it.
        // Observers are attached afterwards, but LiveData hands over its current value on observe,
        // so a state set during setupUi (for example by fetchEmail) is still delivered.
        itemType = readEditItemType()
        setupUi()
        observeViewModel()
    }

    //region Fragment.

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Acts only when the current input is a phone field: it hides the field's icon, disables
     * confirm so the same number isn't resent, shows the "updated" modal, and asks the view model
     * to schedule a state reset.
     */
    fun onPhoneNumberSaved() {
        val input = inputView as? PhoneNumberInputView
        input?.let {
            input.hideIcon()
            binding.btnEditItemConfirm.isEnabled = false
            binding.clItemUpdatedModal.visibility = View.VISIBLE
            binding.tvItemUpdated.text = resources.getString(R.string.phone_updated)
            viewModel.scheduleStateReset()
        }
    }

    private fun showPhoneVerification(type: EditAccountItemType) {
        // Only the VerifyPhoneNumber variant carries the number and code needed to build the
        // verification step.
        if (type !is EditAccountItemType.VerifyPhoneNumber) return
        val step = PhoneVerificationFragment.newInstance(type.phoneNumber,
                type.code)

        // A safe cast, so nothing happens if the host is not a BaseActivity.
        val baseActivity = activity as? BaseActivity
        baseActivity?.navigateAndPop(
            step, "EditAccountPhoneVerificationFragment", true, FragmentTransition.SlideInBottom,
            ViewMode.Compact
        )
    }

    private fun passwordsMatch(
        password: PasswordInputView?,
        confirmation: PasswordInputView?
    ): Boolean {
        // Both views and both texts must be non-null, both must pass their own validation, and the
        // texts must be equal. For example, "abc123" and "abc124" return false even when each is
        // valid on its own.
        return password != null && confirmation != null && password.getPasswordText() != null &&
                confirmation.getPasswordText() != null && password.validate() &&
                confirmation.validate() &&
                password.getPasswordText() == confirmation.getPasswordText()
    }

    private fun onSubmitClicked(view: View) {
        when {
            // The hard casts assume addInputView built both password views for this type.
            itemType == EditAccountItemType.UpdatePassword -> {
                val password = inputView as PasswordInputView
                val passwordConfirm = confirmInputView as PasswordInputView
                if (passwordsMatch(password, passwordConfirm)) submit()
            }
            itemType is EditAccountItemType.Email -> {
                val input = inputView as? EmailInputViewV2
                if (input?.validate() == true) submit()
            }
            itemType is EditAccountItemType.PhoneNumber -> {
                val input = inputView as? PhoneNumberInputView
                if (input?.validate() == true) submit()
            }
            else -> {
                // Covers FirstName, LastName, VerifyPhoneNumber, VerifyPassword and a null type.
                // If the view does not implement ValidatableInput, the safe cast yields null and
                // nothing is submitted.
                val input = inputView as? ValidatableInput
                if (input?.validate() == true) submit()
            }
        }
    }

    private fun submit() {
        // Maps the current type to the matching view-model call. A null text or code from the
        // input skips the call silently.
        when (itemType) {
            is EditAccountItemType.FirstName -> {
                val input = inputView as FirstNameInputView
                input.getInputText()?.let {
                    viewModel.update(UserUpdate.FirstNameUpdate(it))
                }
            }
            is EditAccountItemType.LastName -> {
                val input = inputView as LastNameInputView
                input.getInputText()?.let {
                    viewModel.update(UserUpdate.LastNameUpdate(it))
                }
            }
            // PhoneNumber is matched by equality, not by type. The update needs both the country
            // code and the formatted national number.
            EditAccountItemType.PhoneNumber -> {
                val inputView = inputView as PhoneNumberInputView
                val code = inputView.countryCode
                val number = inputView.formatNationalNumber()
                if (code != null && number != null) {
                    viewModel.update(UserUpdate.PhoneUpdate(code, number))
                }
            }
            is EditAccountItemType.VerifyPhoneNumber -> {
                // A phone code goes to verifyCode rather than through a UserUpdate.
                val input = inputView as CodeInputView
                input.getCode()?.let {
                    viewModel.verifyCode(it)
                }
            }
            is EditAccountItemType.Email -> {
                val input = inputView as EmailInputViewV2
                input.getInputText()?.let {
                    viewModel.update(UserUpdate.EmailUpdate(it))
                }
            }
            // Sends the current password to be checked. The DeniedPrompt branch of the state
            // observer is what turns this screen into the UpdatePassword form.
            EditAccountItemType.VerifyPassword -> {
                val input = inputView as PasswordInputView
                input.getPasswordText()?.let {
                    viewModel.update(UserUpdate.PasswordVerifyUpdate(it))
                }
            }
            EditAccountItemType.UpdatePassword -> {
                val input = inputView as PasswordInputView
                val password = input.getPasswordText()
                val inputConfirmation = confirmInputView as PasswordInputView
                val confirmation = inputConfirmation.getPasswordText()
                if (password != null && confirmation != null) {
                    // The confirmation is sent along with the password, not only compared locally
                    // by passwordsMatch.
                    viewModel.update(UserUpdate.PasswordUpdate(password, confirmation))
                }
            }
            null -> {}
        }
    }

    //endregion

    //region observers

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(isLoading: Boolean?) {
                if (isLoading != null) {
                    // The refresh layout serves only as a spinner here, since setupUi disables its
                    // pull gesture.
                    binding.srlBaseListLoader.isRefreshing = isLoading
                    viewModel.loading.value = null
                }
            }
        })
        viewModel.error.observe(viewLifecycleOwner, object : Observer<Exception?> {
            override fun onChanged(error: Exception?) {
                if (error != null) {
                    // Errors that are not RuntimeExceptions are shown inline on the first
                    // ValidatableInput child in layout order. In the password form, that is the
                    // first password field. RuntimeExceptions go to the shared handleError.
                    if (error !is RuntimeException) {
                        val validatableInput =
                            binding.llAccountSettingsEditItemContainer.children.find {
                                it is ValidatableInput
                            } as? ValidatableInput
                        validatableInput?.showError(error)
                    } else {
                        handleError(error)
                    }
                    viewModel.error.value = null
                }
            }
        })

        viewModel.handledError.observe(viewLifecycleOwner, object : Observer<Exception?> {
            override fun onChanged(error: Exception?) {
                if (error != null) {
                    when {
                        // Only PhoneTaken and PhoneVOIP are shown, on the phone field. Any other
                        // handled error is just cleared below.
                        error == UserError.PhoneTaken -> {
                            val phoneInputView = inputView as? PhoneNumberInputView
                            phoneInputView?.showUserError(UserError.PhoneTaken)
                        }
                        error == UserError.PhoneVOIP -> {
                            val phoneInputView = inputView as? PhoneNumberInputView
                            phoneInputView?.showUserError(UserError.PhoneVOIP)
                        }
                    }
                    viewModel.handledError.value = null
                }
            }
        })

        viewModel.state
            .observe(viewLifecycleOwner, object : Observer<SettingsPrompt?> {
                override fun onChanged(prompt: SettingsPrompt?) {
                    if (prompt != null) {
                        when {
                            // OffPrompt closes the screen through the activity's back handling.
                            prompt == SettingsPrompt.OffPrompt -> {
                                activity?.onBackPressed()
                            }
                            prompt == SettingsPrompt.DeniedPrompt -> {
                                // The single input is removed, and setupUi then rebuilds the texts
                                // and listeners and inserts two password views. The
                                // confirmInputView of an earlier password form is not removed
                                // here.
                                binding.llAccountSettingsEditItemContainer.removeView(
                                    inputView)
                                itemType = EditAccountItemType.UpdatePassword
                                setupUi()
                            }
                            prompt == SettingsPrompt.BlockedPrompt -> {
                                // BlockedPrompt only shows a "code resent" toast. The form stays
                                // as it is.
                                Toast.makeText(context,
                                    resources.getString(R.string.verification_code_resent),
                                    Toast.LENGTH_SHORT).show()
                            }
                            prompt == SettingsPrompt.UnknownPrompt -> {
                                // The context can be null once the fragment is detached, and then
                                // no dialog is shown.
                                val currentContext = context
                                if (currentContext != null) {
                                    val builder = AlertDialog.Builder(currentContext)
                                    builder.setTitle(getString(R.string.verify_email))
                                    // The dialog text embeds the address typed in the email field,
                                    // so the current input must be an EmailInputViewV2.
                                    builder.setMessage(getString(
                                        R.string.verify_email_alert_dialog_blurb,
                                        (inputView as EmailInputViewV2).getInputText()
                                    ))
                                    builder.setPositiveButton(getString(R.string.dismiss)) { dialogInterface, _ ->
                                        dialogInterface.dismiss()
                                        val baseActivity = activity as? DashboardActivity
                                        baseActivity?.onBackPressed()
                                    }
                                    // The dialog can't be cancelled, so the only way out is the
                                    // dismiss button, which also leaves the screen.
                                    builder.setCancelable(false)
                                    builder.show()
                                }
                            }
                            prompt == SettingsPrompt.GrantedPrompt -> {
                                (inputView as EmailInputViewV2).resetEditing()
                                binding.clItemUpdatedModal.visibility = View.VISIBLE
                                binding.tvItemUpdated.text =
                                    resources.getString(R.string.email_updated)
                                viewModel.scheduleStateReset()
                            }
                            prompt == SettingsPrompt.PendingPrompt -> {
                                // PendingPrompt leaves the screen only when the host is a
                                // DashboardActivity.
                                val baseActivity = activity as? DashboardActivity
                                baseActivity?.onBackPressed()
                            }
                            prompt == SettingsPrompt.ReadyPrompt -> {
                                (inputView as PhoneNumberInputView).let {
                                    val selectedCountry = it.countryCode
                                    val phoneNumber = it.formatNationalNumber()
                                    showPhoneVerification(
                                        EditAccountItemType.VerifyPhoneNumber(selectedCountry, phoneNumber))
                                }
                            }
                            prompt == SettingsPrompt.DefaultPrompt -> {
                                val baseActivity = activity as? DashboardActivity
                                baseActivity?.onBackPressed()
                            }
                            prompt == SettingsPrompt.DefaultPrompt -> {
                                val baseActivity = activity as? DashboardActivity
                                baseActivity?.onBackPressed()
                            }
                            prompt is SettingsPrompt.MessagePrompt -> {
                                // When setupUi defers the email view because no address is known,
                                // this is where an email input gets added, with the prompt's
                                // message as its address.
                                addInputView(EditAccountItemType.Email(prompt.message))
                            }
                        }
                        // Consumes the prompt so it isn't handled again on re-subscribe.
                        viewModel.state.value = null
                    }
                }
            })
    }

    //endregion

    //region ui

    private fun setupUi() {
        // The pull gesture is off, and the layout is only restyled for use as a loading indicator.
        binding.srlBaseListLoader.isEnabled = false
        binding.srlBaseListLoader.styleSwipeRefreshLayout()

        // Other types use the update_x template filled with the type's string form.
        binding.btnEditItemConfirm.text = when {
            itemType == EditAccountItemType.VerifyPassword -> resources.getString(
                R.string.verify_password)
            itemType is EditAccountItemType.VerifyPhoneNumber -> resources.getString(
                R.string.verify_your_number)
            else -> resources.getString(R.string.update_x, "$itemType")
        }

        // Only the email and phone forms get a header. The others get a blank header.
        binding.tvHeader.text = when (itemType) {
            is EditAccountItemType.Email -> resources.getString(R.string.update_your_email)
            is EditAccountItemType.PhoneNumber -> resources.getString(R.string.update_phone_number)
            else -> ""
        }

        binding.flAccountSettingsEditItemClose.setOnClickListener(::onBackClicked)
        binding.btnEditItemConfirm.setOnClickListener(::onSubmitClicked)

        // An Email type without a label triggers fetchEmail instead of adding a view now. The
        // input is then added later from a MessagePrompt.
        if (itemType is EditAccountItemType.Email) {
            if ((itemType as EditAccountItemType.Email).label == null) {
                viewModel.fetchEmail()
            } else {
                addInputView(itemType)
            }
        } else {
            addInputView(itemType)
        }
    }

    private fun addInputView(type: EditAccountItemType?) {
        // The password form gets two fields with 28 dp left, top and right margins. They are
        // inserted at indices 1 and 2, so they sit after the container's first child.
        if (type == EditAccountItemType.UpdatePassword) {
            inputView = createInputView(EditAccountItemType.UpdatePassword, 28f, 28f, 28f, 0f)
                as PasswordInputView
            confirmInputView = createInputView(EditAccountItemType.UpdatePassword, 28f, 28f, 28f,
                0f) as PasswordInputView
            binding.llAccountSettingsEditItemContainer.addView(inputView, 1)
            binding.llAccountSettingsEditItemContainer.addView(confirmInputView, 2)
        } else {

            // The kind of input is taken from the fragment arguments, the value from the given type.
            inputView = when (readEditItemType()) {
                is EditAccountItemType.FirstName -> createInputView(
                    EditAccountItemType.FirstName(type?.label),
                    16f, 0f, 16f, 0f
                )
                is EditAccountItemType.LastName -> createInputView(EditAccountItemType.LastName(type?.label), 16f, 0f,
                    16f, 0f)
                // For VerifyPhoneNumber, both the phone number and the code are filled from the
                // given type's label.
                EditAccountItemType.PhoneNumber -> createInputView(
                    EditAccountItemType.PhoneNumber,
                    16f, 0f, 16f, 0f
                )
                is EditAccountItemType.VerifyPhoneNumber -> createInputView(
                    EditAccountItemType.VerifyPhoneNumber(type?.label, type?.label),
                    16f, 0f, 16f, 0f
                )
                is EditAccountItemType.Email -> createInputView(EditAccountItemType.Email(type?.label),
                    16f, 0f, 16f, 0f)
                else -> createInputView(EditAccountItemType.VerifyPassword, 16f, 0f, 16f, 0f)
            }

            // Single inputs are appended at the end of the container, unlike the indexed password
            // fields.
            binding.llAccountSettingsEditItemContainer.addView(inputView)
        }
    }

    /**
     * Builds one input view for the type, prefilled from the type's data, and gives it full-width,
     * wrap-height layout params with the requested margins. Returns null when the fragment has no
     * context.
     */
    private fun createInputView(
        type: EditAccountItemType,
        leftMarginDp: Float,
        topMarginDp: Float, rightMarginDp: Float, bottomMarginDp: Float
    ): View? {
        val context = this.context ?: return null
        val inputView: View? = when {
            type is EditAccountItemType.FirstName -> {
                FirstNameInputView(context)
                    .also {
                        it.setText(type.firstName)
                    }
            }
            type is EditAccountItemType.LastName -> {
                LastNameInputView(context)
                    .also {
                        it.setText(type.lastName)
                    }
            }
            type == EditAccountItemType.PhoneNumber -> {
                PhoneNumberInputView(context)
                    .also {
                        it.setHeader(it.resources.getString(R.string.phone))
                    }
            }
            type is EditAccountItemType.VerifyPhoneNumber -> {
                CodeInputView(context)
                    .also {
                        // Prefills the code field with the code carried by the VerifyPhoneNumber
                        // type.
                        it.setText(type.code)
                    }
            }
            type is EditAccountItemType.Email -> {
                EmailInputViewV2(context)
                    .also {
                        it.setHeader(it.resources.getString(R.string.email))
                        it.setText(type.address)
                        // Lets the email view trigger a new verification email through the view
                        // model.
                        it.resendCode = {
                            viewModel.resendEmailVerification()
                        }
                    }
            }
            else -> PasswordInputView(context)
        }
        inputView?.let {
            // ConstraintLayout params are used whatever the parent container is.
            val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply {
                        // Each margin is converted from dp with dpToPx and this fragment's
                        // resources. For example, the 16 dp side margins of single inputs become
                        // pixels for the current screen.
                        val left = dpToPx(leftMarginDp, resources)
                        val top = dpToPx(topMarginDp, resources)
                        val right = dpToPx(rightMarginDp, resources)
                        val bottom = dpToPx(bottomMarginDp, resources)
                        setMargins(left, top, right, bottom)
                    }
            it.layoutParams = params
        }
        return inputView
    }

    //endregion

    //region utils

    private fun readEditItemType(): EditAccountItemType? {
        // Returns null when the fragment has no arguments or the key is absent.
        return arguments?.getParcelable("bundle_extra_edit_type")
    }

    //endregion
}
