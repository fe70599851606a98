/*
 * Lets the user enter a verification code for a phone number. The screen shows the formatted
 * number, lets the user resend the code, and submits the entered code through
 * EditAccountViewModel. Five LiveData streams drive the screen: loading, message, state, error and
 * handledError. Each is set back to null after it is handled, so the same value is not replayed
 * when the view is recreated. When the view model reports an enabled TogglePrompt, the host
 * DashboardActivity refreshes its edit-account screen and the fragment pops itself.
 */
package com.atm.atm.features.settings.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.settings.viewmodels.EditAccountViewModel
import com.atm.atm.features.settings.viewmodels.SettingsPrompt
import com.atm.atm.prod.R
import com.atm.atm.shared.data.repository.UserError
import com.atm.atm.shared.ui.base.BaseFragment
import app.ui.util.styleSwipeRefreshLayout
import app.common.PhoneNumberFormatter
import app.ui.binding.PhoneVerificationBinding
import id.ActionButtonListener
import javax.inject.Inject
import validation.ValidatableInput
import app.common.viewmodel.viewBinding

class PhoneVerificationFragment : BaseFragment(R.layout.fragment_account_settings_phone_verification),
    ActionButtonListener {

    companion object {
        /**
         * Country code and phone are read back by the countryCode and phone getters below.
         * startFromDashboard defaults to false.
         */
        fun newInstance(
            countryCode: String?,
            phone: String?,
            startFromDashboard: Boolean = false
        ): PhoneVerificationFragment {
            return PhoneVerificationFragment().apply {
                arguments = Bundle().apply {
                    putString("bundle_extra_country_code", countryCode)
                    putString("bundle_extra_phone", phone)
                    putBoolean("bundle_extra_start_from_dashboard", startFromDashboard)
                }
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val itemKey: String = "account_settings_edit_item_phone_verification"

    private val viewModel: EditAccountViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(EditAccountViewModel::class.java)
    }

    private val binding: PhoneVerificationBinding by viewBinding(PhoneVerificationBinding::bind)

    /**
     * These getters read the arguments bundle on every access, and they return null if the
     * fragment was created without arguments.
     */
    private val countryCode: String?
        get() = arguments?.getString("bundle_extra_country_code")

    private val phone: String?
        get() = arguments?.getString("bundle_extra_phone")

    private fun setupViews() {
        with(binding) {
            // Pull-to-refresh is turned off. The layout serves only as a loading spinner, driven
            // by isRefreshing in the loading observer.
            refreshLayout.isEnabled = false
            refreshLayout.styleSwipeRefreshLayout()
            // The formatted number is prefixed with a newline so that it sits on its own line
            // within the string resource.
            tvVerifyNewNumber.text =
                context?.resources?.getString(
                    R.string.enter_the_six_digit_blurb_alternate,
                    "\n" + PhoneNumberFormatter.format(requireContext(), countryCode, phone)
                )
            flPhoneVerificationClose.setOnClickListener(::handleBackClick)
            tvResend.setOnClickListener(::handleResendClick)
            btnEditItemConfirm.setOnClickListener(::handleVerifyClick)
        }
    }

    /**
     * The resend request goes ahead only when a phone argument exists. The number itself is not
     * passed to the view model.
     */
    private fun handleResendClick(view: View) {
        phone?.let {
            viewModel.resendVerificationCode()
        }
    }

    private fun handleVerifyClick(view: View) {
        binding.run {
            // Nothing is sent unless the code input passes its own validation.
            if (codeInputView.validate()) {
                viewModel.submitEmail(codeInputView.getCode())
            }
        }
    }

    @Suppress("ComplexMethod", "NestedBlockDepth")
    private fun observeViewModel() {
        viewModel.loading.observe(
            viewLifecycleOwner,
            Observer {
                it?.let {
                    binding.refreshLayout.isRefreshing = it
                    viewModel.loading.value = null
                }
            }
        )
        viewModel.message.observe(
            viewLifecycleOwner,
            Observer {
                it?.let {
                    Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                    viewModel.message.value = null
                }
            }
        )
        viewModel.state.observe(
            viewLifecycleOwner,
            Observer {
                // Only an enabled TogglePrompt acts. The edit-account screen is refreshed first
                // and then this fragment is popped. Every other prompt is cleared without effect.
                it?.let { prompt ->
                    when (prompt) {
                        is SettingsPrompt.TogglePrompt -> {
                            if (prompt.enabled) {
                                (activity as DashboardActivity).refreshEditAccountFragment()
                                (activity as DashboardActivity).onBackPressed()
                            }
                        }
                        else -> {
                            // no-op
                        }
                    }
                    viewModel.state.value = null
                }
            }
        )
        viewModel.error.observe(
            viewLifecycleOwner,
            Observer {
                // RuntimeExceptions go to handleError. Any other error is shown on the first
                // ValidatableInput child of the code input. If there is no such child, firstOrNull
                // yields null and nothing is shown.
                it?.let { error ->
                    if (error is RuntimeException) {
                        handleError(error)
                    } else {
                        (binding.codeInputView as ViewGroup).children
                            .filterIsInstance<ValidatableInput>().firstOrNull()?.showError(
                                error
                            )
                    }
                    viewModel.error.value = null
                }
            }
        )
        viewModel.handledError.observe(
            viewLifecycleOwner,
            Observer {
                // Only UserError.PhoneVerificationInvalid puts the incorrect-code text on the
                // input. Other handled errors are just cleared.
                it?.let { exception ->
                    if (exception == UserError.PhoneVerificationInvalid) {
                        binding.codeInputView.showError(
                            resources.getString(
                                R.string.incorrect_code
                            )
                        )
                    }
                    viewModel.handledError.value = null
                }
            }
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeViewModel()
    }

    private fun handleBackClick(view: View) {
        // The safe call means nothing happens if the fragment is no longer attached to an
        // activity.
        activity?.onBackPressed()
    }
}
