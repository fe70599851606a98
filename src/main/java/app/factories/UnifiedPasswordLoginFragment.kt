/*
 * Collects a password to finish a phone-number sign-in whose country code, phone number and
 * verification code come from the fragment arguments. newInstance writes those three values under
 * fixed keys, and onNextClicked reads them back and sends them, with the typed password, to
 * LoginViewModel.loginWithMobile. The outcome comes back through three LiveData streams:
 * loginState, error and signInError. Each observer sets its stream back to null after handling it,
 * so a value redelivered to a new view lifecycle is not acted on twice. Every screen view and tap
 * also publishes a named analytics event through the view model.
 */
package app.factories

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.databinding.FragmentUnifiedPasswordLoginBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.landing.viewmodels.LandingState
import com.atm.atm.features.landing.viewmodels.LoginViewModel
import com.atm.atm.features.registration.activities.RegistrationActivity
import com.atm.atm.prod.R
import com.atm.atm.shared.data.repository.SignInUserException
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import com.atm.atm.shared.util.hideKeyboardIfShown
import com.atm.atm.shared.util.saveStringPreference
import app.util.setVisibleOrGone
import id.ActionButtonListener
import javax.inject.Inject
import app.util2.getNavExtra
import app.common.viewmodel.viewBinding

class UnifiedPasswordLoginFragment :
    BaseFragment(R.layout.fragment_unified_password_login), ActionButtonListener {

    init {
        setStatusBarFlag(false)
    }

    // region Dependencies

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The lazy lookup defers reading viewModelFactory until first use, so injection must run
     * before that; an earlier read of the lateinit field throws
     * UninitializedPropertyAccessException.
     */
    val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
    }

    // endregion

    // region View binding

    private val binding by viewBinding(FragmentUnifiedPasswordLoginBinding::bind)

    // endregion

    // region Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so returning from the back stack logs another screen
        // view.
        viewModel.publishEvent("screen_view.login_sms_password_mfa")
        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        binding.run {
            swipeRefresh.isEnabled = false
            // The password fields block is shown explicitly in this layout.
            llPasswordFields.setVisibleOrGone(true)

            atmColonyHeaderText.text = getString(R.string.welcome_back)
            passwordInput.setHeader(getString(R.string.password))

            // Apply the window insets as top and bottom padding of the frame
            ViewCompat.setOnApplyWindowInsetsListener(unifiedLoginFrame) { v, insets ->
                v.setPadding(
                    0,
                    insets.getInsets(WindowInsetsCompat.Type.systemBars()).top,
                    0,
                    insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                )
                // Returning the insets unconsumed lets child views still receive them; the bottom
                // padding uses the keyboard height so the content stays above it.
                insets
            }

            backArrow.setOnClickListener { onBackClicked(it) }
            forgotPasswordText.setOnClickListener { onForgotPasswordClicked(it) }
            nextButton.setOnClickListener { onNextClicked(it) }
        }
    }

    private fun onBackClicked(view: View) {
        viewModel.publishEvent("button_tap.login_sms_password_mfa_back")
        activity?.onBackPressed()
        // The keyboard is hidden after the back press, using contentLayout to find the window.
        hideKeyboardIfShown(context, binding.contentLayout)
    }

    private fun onForgotPasswordClicked(view: View) {
        viewModel.publishEvent("button_tap.login_sms_password_mfa_forgot_password")
        (activity as BaseActivity).navigate(
            ForgotPasswordFragment.newInstance(),
            "ForgotPasswordFragment",
            true,
            FragmentTransition.SlideFromRight,
            ViewMode.Expanded
        )
    }

    private fun onNextClicked(view: View) {
        viewModel.publishEvent("button_tap.login_sms_password_mfa_next")
        // Login is only attempted when the password field passes its own validation; otherwise
        // nothing is sent.
        if (binding.passwordInput.validate()) {
            // If arguments is null the country code falls back to 1 and the strings to empty. If
            // the bundle exists but lacks the key, getInt returns 0, not 1.
            viewModel.loginWithMobile(
                countryCode = arguments?.getInt("BUNDLE_COUNTRY_CODE") ?: 1,
                phoneNumber = arguments?.getString("BUNDLE_PHONE_NUMBER") ?: "",
                verificationCode = arguments?.getString("BUNDLE_VERIFICATION_CODE") ?: "",
                password = binding.passwordInput.getText() ?: ""
            )
        }
    }

    private fun observeViewModel() {
        viewModel.run {
            loginState.observe(viewLifecycleOwner) { loginState ->
                loginState?.let {
                    // Completed opens the dashboard and UserLoaded opens registration with the
                    // loaded user. Both forward the host intent's nav extra and finish the host
                    // activity, which assumes the context is an Activity; other states only fall
                    // through to the reset below.
                    when (it) {
                        LandingState.Completed -> {
                            context?.let { context ->
                                DashboardActivity.launch(
                                    context,
                                    activity?.intent?.let { intent -> intent.getNavExtra() }
                                )

                                (context as Activity).finish()
                            }
                        }
                        is LandingState.UserLoaded -> {
                            context?.let { context ->
                                RegistrationActivity.start(
                                    context,
                                    it.user,
                                    activity?.intent?.let { intent -> intent.getNavExtra() }
                                )

                                (context as Activity).finish()
                            }
                        }
                        else -> {}
                    }

                    // Reset the state to ensure it's only used once.
                    this.loginState.value = null
                }
            }
            error.observe(viewLifecycleOwner) {
                if (it != null) {
                    // Generic errors go to the base handler, then the stream is cleared.
                    handleError(it)
                    this.error.value = null
                }
            }
            signInError.observe(viewLifecycleOwner) { error ->
                if (error != null) {
                    // For an incorrect-password failure, the exception's password value, when
                    // present, is stored under the "EMAIL_HINT" preference before the message is
                    // shown.
                    if (error is SignInUserException.PasswordIncorrectException) {
                        error.password?.let {
                            context?.saveStringPreference("EMAIL_HINT", it, false)
                        }
                    }

                    // Sign-in failures show their message inline under the form, while any other
                    // throwable goes to the generic handler.
                    if (error is SignInUserException) {
                        binding.run {
                            mobileSignInFailedText.text = error.message
                            mobileSignInFailedText.visibility = View.VISIBLE
                        }
                    } else {
                        handleError(error)
                    }

                    signInError.value = null
                }
            }
        }
    }

    // endregion

    companion object {

        /**
         * The keys written here must match the ones onNextClicked reads, or the login falls back
         * to the defaults described there.
         */
        fun newInstance(countryCode: Int, phoneNumber: String, verificationCode: String): UnifiedPasswordLoginFragment {
            return UnifiedPasswordLoginFragment().apply {
                arguments = Bundle().apply {
                    putInt("BUNDLE_COUNTRY_CODE", countryCode)
                    putString("BUNDLE_PHONE_NUMBER", phoneNumber)
                    putString("BUNDLE_VERIFICATION_CODE", verificationCode)
                }
            }
        }
    }
}
