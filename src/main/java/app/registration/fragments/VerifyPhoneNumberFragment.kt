/*
 * Runs the code-entry step of phone verification: it shows the number the code was sent to,
 * collects the code, submits it and reacts to the view model's results. Arguments written by
 * newInstance supply the calling code and number for the blurb. Submission can start from code
 * completion, the keyboard done action or the verify button, and all three go through
 * submitIfValid. The view model publishes errors, loading, navigation and registration-state
 * changes as LiveData, and each observer clears its value after handling it so that one event acts
 * only once.
 */
package app.registration.fragments

import id.ActionButtonListener
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import state.CodeEntryListener as CodeEntryCompletedListener
import com.atm.atm.databinding.FragmentVerifyPhoneNumberBinding
import com.atm.atm.features.registration.activities.RegistrationActivity
import com.atm.atm.features.registration.viewmodels.RegistrationState
import com.atm.atm.features.registration.viewmodels.RegistrationViewModel
import com.atm.atm.features.registration.viewmodels.ViewAction
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.util.hideKeyboardFromActivity
import com.atm.atm.shared.util.openLinkInBrowser
import app.ui.util.styleSwipeRefreshLayout
import app.common.PhoneNumberFormatter
import javax.inject.Inject
import app.common.viewmodel.viewBinding

class VerifyPhoneNumberFragment : BaseFragment(R.layout.fragment_verify_phone_number),
    ActionButtonListener, CodeEntryCompletedListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, so its state is separate from view models obtained at activity
     * scope.
     */
    private val viewModel: RegistrationViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory,
        )[RegistrationViewModel::class.java]
    }

    private val binding by viewBinding(FragmentVerifyPhoneNumberBinding::bind)

    init {
        setStatusBarFlag(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        (activity as RegistrationActivity).updateProgress()
    }

    override fun onCodeEntryCompleted() {
        // Hides the keyboard once all digits are entered, then submits exactly as the buttons do.
        activity?.hideKeyboardFromActivity()
        submitIfValid()
    }

    private fun setupViews() {
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.contentFrame,
            ::applyBottomInsets
        )
        binding.srlLoader.styleSwipeRefreshLayout()
        // The swipe layout is used only as a loading spinner driven by loadingState;
        // pull-to-refresh is turned off.
        binding.srlLoader.isEnabled = false
        binding.backArrow.setOnClickListener { onBackClicked() }
        binding.needHelpText.setOnClickListener { onHelpClicked() }
        binding.resendVerificationText.setOnClickListener { onResendClicked() }
        binding.changeMobileNumberText.setOnClickListener { onCloseClicked() }
        binding.btnVerifyPhoneNumber.setOnClickListener { onVerifyClicked() }
        binding.codeInput.setOnDoneListener { submitIfValid() }
        binding.codeInput.setCodeEntryCompletedListener(this)

        // Either value may be missing if the fragment was not built through newInstance. Both are
        // passed to the formatter as they are.
        val countryCode = arguments?.getString(BUNDLE_COUNTRY_CALLING_CODE)
        val phone = arguments?.getString(BUNDLE_PHONE)

        val formatted = PhoneNumberFormatter.formatPhoneNumber(context, countryCode, phone)
        binding.enterCodeBlurbText.text =
            resources.getString(R.string.enter_the_six_digit_blurb, formatted)
    }

    private fun applyBottomInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        v.setPadding(
            0,
            0,
            0,
            insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        )
        return insets
    }

    private fun observeViewModel() {
        observeErrors(viewModel.errorEvents)
        viewModel.handledErrorEvents.observe(viewLifecycleOwner) { event ->
            event?.let {
                // A handled error is shown as an incorrect-code message on the input itself, not
                // through the shared error handling.
                binding.codeInput
                    .showError(resources.getString(R.string.incorrect_code))
                viewModel.handledErrorEvents.value = null
            }
        }
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            isLoading?.let {
                binding.srlLoader.isRefreshing = isLoading
                viewModel.loadingState.value = null
            }
        }
        viewModel.navigationEvents.observe(viewLifecycleOwner) { viewAction ->
            viewAction?.let { action ->
                (activity as RegistrationActivity).setScreen(action)
                viewModel.navigationEvents.value = null
            }
        }
        viewModel.registrationStateEvents.observe(viewLifecycleOwner) { step ->
            step?.let {
                // Only the Idle state is surfaced, as a toast confirming the code was resent.
                // Every other state is simply cleared.
                if (it == RegistrationState.Idle) {
                    Toast.makeText(
                        context,
                        resources.getString(R.string.phone_verification_resent),
                        0
                    ).show()
                }
                viewModel.registrationStateEvents.value = null
            }
        }

        // Requested each time the view is created, after all the observers are attached.
        viewModel.fetchReferrerName()
    }

    private fun submitIfValid() {
        // When validation fails nothing is sent. A valid code first clears any earlier
        // incorrect-code message, then goes to the view model with the verify button passed as the
        // shared view.
        if (isCodeValid()) {
            binding.codeInput.clearError()
            viewModel.verifyPhoneNumber(
                sharedView = binding.btnVerifyPhoneNumber,
                otpCode = binding.codeInput.getCode(),
            )
        }
    }

    fun isCodeValid(): Boolean {
        // Compares with true so that a null result from the ?. call counts as invalid.
        return binding.codeInput?.validate() == true
    }

    private fun onBackClicked() {
        activity?.onBackPressed()
    }

    private fun onHelpClicked() {
        viewModel.publishEvent(
            "button_tap.onboarding_help",
            mapOf("page" to "verify_phone")
        )

        context.openLinkInBrowser(
            resources.getString(R.string.atm_customer_portal_url_onboarding)
        )
    }

    private fun onResendClicked() {
        // Resending goes through checkVerificationStatus. The confirmation toast appears only when
        // registrationStateEvents later reports Idle.
        viewModel.checkVerificationStatus()
    }

    private fun onCloseClicked() {
        (activity as? RegistrationActivity)?.setScreen(ViewAction.Dismiss)
    }

    private fun onVerifyClicked() {
        submitIfValid()
    }

    companion object {
        private const val BUNDLE_PHONE = "bundle_phone_number"
        private const val BUNDLE_COUNTRY_CALLING_CODE = "bundle_country_calling_code"

        /**
         * Stores both values under the private keys that setupViews reads back. Null values are
         * stored as they are.
         */
        fun newInstance(countryCallingCode: String?, phoneNumber: String?): VerifyPhoneNumberFragment {
            return VerifyPhoneNumberFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString(BUNDLE_COUNTRY_CALLING_CODE, countryCallingCode)
                        putString(BUNDLE_PHONE, phoneNumber)
                    }
                }
        }
    }
}
