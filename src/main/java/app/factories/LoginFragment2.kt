/*
 * Shows the email-and-password sign-in screen hosted by LandingActivity. newInstance stores a
 * device-auth flag and an email in the arguments. onViewCreated reports the mode to analytics,
 * then setupViews fills and wires the inputs, and observeViewModel routes LoginViewModel's
 * loginState, loading, error and signInError, clearing each to null after it is handled. The
 * password and Google sign-in requests, and the help navigation, are made through LandingActivity,
 * so the fragment relies on being hosted there. A Completed state launches the dashboard and a
 * UserLoaded state starts registration, and both finish the host activity.
 */
package app.factories

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.databinding.FragmentUnifiedLoginEmailPasswordBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.landing.activities.LandingActivity
import com.atm.atm.features.landing.viewmodels.LandingState
import com.atm.atm.features.landing.viewmodels.LoginViewModel
import com.atm.atm.features.registration.activities.RegistrationActivity
import com.atm.atm.prod.R
import com.atm.atm.shared.data.repository.SignInUserException
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import com.atm.atm.shared.util.getStringPreference
import com.atm.atm.shared.util.hasLastLoginEmail
import com.atm.atm.shared.util.hideKeyboardIfShown
import app.ui.util.styleSwipeRefreshLayout
import id.ActionButtonListener
import javax.inject.Inject
import app.util2.getNavExtra
import app.common.viewmodel.viewBinding

class LoginFragment2 : BaseFragment(
    R.layout.fragment_unified_login_email_password
), ActionButtonListener {
    val viewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(
            LoginViewModel::class.java
        )
    }

    companion object {
        /**
         * Always sets the device-auth flag to true. An instance built with the bare constructor
         * has no arguments, so isDeviceAuth returns false and getPrefilledEmail returns null for
         * it.
         */
        fun newInstance(userEmail: String) = LoginFragment2().apply {
            arguments = Bundle().apply {
                putBoolean("is_device_auth", true)
                putString("extra_user_email_for_device_auth", userEmail)
            }
        }
    }

    init {
        setStatusBarFlag(false)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val binding by viewBinding(FragmentUnifiedLoginEmailPasswordBinding::bind)
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Exactly one of the two mode events is published before the generic screen-view event.
        viewModel.publishEvent(
            if (isDeviceAuth()) "state_login_from_device_auth" else "state_login"
        )
        viewModel.publishEvent("screen_view.login_email_password")
        setupViews()
        observeViewModel()
    }

    /**
     * Initializes view parameters
     */
    fun setupViews() {
        binding.run {
            ViewCompat.setOnApplyWindowInsetsListener(
                flLogin
            ) { v: View, insets: WindowInsetsCompat ->
                applyPadding(
                    v,
                    insets
                )
            }
            srlBaseListLoader.isEnabled = false
            srlBaseListLoader.styleSwipeRefreshLayout()
            // Disabled until updateContinueButton finds a non-empty email and a password of at
            // least 8 characters.
            btnLogIn.isEnabled = false
            ivBackArrow.setOnClickListener {
                onBackClick(it)
            }
            btnSignInGoogle.setOnClickListener {
                onGoogleSignInClick(it)
            }
            // When arguments exist but lack the email key, getString returns the "" default, which
            // is non-null, so setText still runs with empty text. It is skipped only when
            // arguments are null.
            getPrefilledEmail()?.let {
                inputEmail.setText(it)
            }
            // This runs after the prefilled email, so a stored last-login email overwrites it. It
            // writes straight into the inner etEmail view rather than through inputEmail.setText.
            if (hasLastLoginEmail(context)) {
                inputEmail.binding.etEmail.setText(
                    getStringPreference(
                        context,
                        "LAST_LOGIN_EMAIL"
                    )
                )
            }
            inputEmail.setHeader(
                resources.getString(R.string.email_address)
            )
            // Either field changing recomputes the button state, so typing in one field can enable
            // or disable it.
            inputEmail.onTextChangedCallback = { updateContinueButton() }
            inputPassword.setHeader(
                resources.getString(R.string.password)
            )
            inputPassword.setHint(
                resources.getString(R.string.enter_with_password)
            )
            inputPassword.onTextChangedCallback = { updateContinueButton() }
            btnLogIn.setOnClickListener {
                onNextClick(it)
            }
            tvINeedHelp.setOnClickListener {
                onNeedHelpClick(it)
            }
        }
    }

    /**
     * Initializes observable methods
     */
    fun observeViewModel() {
        viewModel.run {
            loginState.observe(
                viewLifecycleOwner,
                object : Observer<LandingState?> {
                    // Any non-null state first hides the previous sign-in failure message. Only
                    // Completed and UserLoaded navigate; any other state just clears the message.
                    // In both navigation branches, context is cast to Activity and finished, so
                    // this screen cannot be returned to.
                    override fun onChanged(state: LandingState?) {
                        state?.let {
                            binding.tvSignInFailed.visibility =
                                View.GONE
                            if (state == LandingState.Completed) {
                                context?.let {
                                    DashboardActivity.launch(
                                        it,
                                        this@LoginFragment2.activity?.intent
                                            ?.getNavExtra()
                                    )
                                    (it as Activity).finish()
                                }
                            } else {
                                if (state is LandingState.UserLoaded) {
                                    context?.let {
                                        RegistrationActivity.start(
                                            it,
                                            state.user,
                                            this@LoginFragment2.activity
                                                ?.intent
                                                ?.getNavExtra()
                                        )
                                        (it as Activity).finish()
                                    }
                                }
                            }
                            // Resetting to null keeps a handled state from relaunching navigation
                            // when a new view lifecycle re-subscribes.
                            viewModel.loginState.value = null
                        }
                    }
                })
            // Follows the same show-then-clear pattern as the other observers; the null written
            // back is ignored by the let.
            loading.observe(this@LoginFragment2.viewLifecycleOwner, object: Observer<Boolean?> {
                override fun onChanged(b: Boolean?) {
                    b?.let {
                        binding.srlBaseListLoader.isRefreshing = b
                        viewModel.loading.value = null
                    }
                }
            })
            // General failures go to BaseFragment's handleError, not to the form fields.
            error.observe(this@LoginFragment2.viewLifecycleOwner, object: Observer<Exception?> {
                override fun onChanged(e: Exception?) {
                    e?.let {
                        handleError(e)
                        viewModel.error.value = null
                    }
                }
            })
            signInError.observe(this@LoginFragment2.viewLifecycleOwner, object: Observer<Exception?> {
                override fun onChanged(e: Exception?) {
                    e?.let {
                        // The exception subtype decides where the message appears. Email and
                        // password errors are shown on their own inputs, a sign-in failure appears
                        // in the banner that the loginState observer later hides, and anything
                        // else goes to handleError.
                        when (e) {
                            is SignInUserException.EmailException -> {
                                binding.inputEmail.showError(e)
                            }
                            is SignInUserException.PasswordException -> {
                                binding.inputPassword.showError(e)
                            }
                            is SignInUserException.SignInFailedException -> {
                                binding.tvSignInFailed.text = e.message
                                binding.tvSignInFailed.visibility = View.VISIBLE
                            }
                            else -> handleError(e)
                        }
                        viewModel.signInError.value = null
                    }
                }
            })
        }
    }

    /**
     * Checks [btnLogIn] button state and changes [btnLogIn.isEnabled]
     * Button enabled:
     * - If TextInput "EmailInput" and "PasswordInput" fields are not empty
     *   and the password has at least 8 characters.
     */
    fun updateContinueButton() {
        binding.btnLogIn.isEnabled =
            !binding.inputEmail.getEmail().isNullOrEmpty()
                    && !binding.inputPassword.getText().isNullOrEmpty()
                    && binding.inputPassword.getText()!!.length >= 8
    }

    /**
     * Callback from [View.OnClickListener] on "Arrow back" button
     */
    private fun onBackClick(view: View) {
        viewModel.publishEvent("button_tap.login_email_password_back")
        // The keyboard is hidden after the back press, using llLogin as the view whose window the
        // keyboard is attached to.
        activity?.onBackPressed()
        hideKeyboardIfShown(
            context,
            binding.llLogin
        )
    }

    /**
     * Callback from [View.OnClickListener] on "Google sign in" button
     */
    private fun onGoogleSignInClick(view: View) {
        // Requires the host to be LandingActivity; the one-tap flow itself is started there.
        viewModel.publishEvent("button_tap.sign_in_google")
        (activity as LandingActivity).startOneTapSignIn()
    }

    /**
     * Callback from [View.OnClickListener] on "Log In" button
     */
    private fun onNextClick(view: View) {
        viewModel.publishEvent("button_tap.login_email_password_next")
        // Both inputs are validated before anything is sent. The analytics map records whether a
        // last-login email is stored, as the string "true" or "false".
        if (isFormValid()) {
            viewModel.publishEvent(
                "sign_in_button",
                mapOf(
                    "email_from_saved_prefs"
                            to hasLastLoginEmail(context)
                        .toString()
                )
            )
            (activity as LandingActivity).signInWithPassword(
                binding.inputEmail.getEmail(),
                binding.inputPassword.getText()
            )
        }
    }

    /**
     * Callback from [View.setOnClickListener] on "I need help" button
     */
    private fun onNeedHelpClick(view: View) {
        // Navigates to LoginFragment.newInstance() under the given tag, sliding in from the bottom
        // in compact mode, through the same LandingActivity cast as sign-in.
        viewModel.publishEvent("button_tap.login_email_help")
        (activity as LandingActivity).navigateAndPop(
            LoginFragment.newInstance(),
            "NeedHelpModalFragment",
            transition = FragmentTransition.SlideInBottom,
            transactionBehavior = ViewMode.Compact
        )
    }

    /**
     * Initializes start, top, end, bottom paddings for [view]
     */
    @Suppress("DEPRECATION")
    private fun applyPadding(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // The top padding clears the status bar and the bottom padding clears the keyboard. For
        // example, a 60px status bar and an 800px keyboard give a top padding of 60 and a bottom
        // padding of 800. The bottom drops to 0 when the keyboard hides.
        view.setPadding(
            0,
            windowInsets
                .getInsets(WindowInsetsCompat.Type.statusBars())
                .top,
            0,
            windowInsets
                .getInsets(WindowInsetsCompat.Type.ime())
                .bottom
        )
        // The insets are returned unconsumed, so child views also receive them.
        return windowInsets
    }

    /**
     * Returns the email passed in the arguments for device authorization
     */
    private fun getPrefilledEmail(): String? =
        arguments?.getString(
            "extra_user_email_for_device_auth",
            ""
        )

    /**
     * Returns whether the fragment was opened for device authorization
     */
    private fun isDeviceAuth(): Boolean =
        arguments?.getBoolean(
            "is_device_auth",
            false
        ) ?: false

    /**
     * Checks input fields "inputEmail" and "inputPassword" state
     * Valid fields:
     * - If both "EmailInput" and "PasswordInput" pass validation.
     */
    private fun isFormValid(): Boolean =
        binding.inputEmail.validate() && binding.inputPassword.validate()
}
