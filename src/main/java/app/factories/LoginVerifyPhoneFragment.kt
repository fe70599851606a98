/*
 * Collects the verification code sent to a phone number during login and hands it to
 * LoginViewModel, then routes the user on according to the result. The calling code and number are
 * stored in the fragment arguments by newInstance, and resend, submit and the blurb text all read
 * them back from there. onViewCreated first wires the views and then registers LiveData observers
 * on the view lifecycle. Each observer acts only on a non-null value and then sets the value back
 * to null, so a value re-delivered on re-observation is not handled twice. The verify button, the
 * keyboard done action and a completed code entry all go through submitCode, which validates the
 * code before calling the view model.
 */
package app.factories

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.databinding.FragmentLoginVerifyPhoneNumberBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.landing.viewmodels.LandingState
import com.atm.atm.features.landing.viewmodels.LoginNavigation
import com.atm.atm.features.landing.viewmodels.LoginViewModel
import com.atm.atm.features.registration.activities.RegistrationActivity
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.WebViewActivity
import com.atm.atm.shared.util.hideKeyboardFromActivity
import app.util.setVisibleOrGone
import app.ui.util.styleSwipeRefreshLayout
import com.atm.atm.shared.util.toggleKeyboard
import state.CodeEntryListener
import id.ActionButtonListener
import javax.inject.Inject
import app.common.PhoneNumberFormatter
import app.util2.getNavExtra
import app.common.viewmodel.viewBinding

class LoginVerifyPhoneFragment: BaseFragment(R.layout.fragment_login_verify_phone_number), ActionButtonListener, CodeEntryListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the view model is created only on first use, after the injected factory has been
     * set; a lateinit read before injection throws. Passing this scopes the view model to the
     * fragment.
     */
    val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
    }

    companion object {
        /**
         * Either value may be null. Resend and submit turn null into an empty string, while the
         * blurb passes the nullable values to the formatter unchanged.
         */
        fun newInstance(countryCallingCode: String?, phoneNumber: String?): LoginVerifyPhoneFragment {
            return LoginVerifyPhoneFragment().apply {
                val args = Bundle()
                args.putString("BUNDLE_COUNTRY_CALLING_CODE", countryCallingCode)
                args.putString("BUNDLE_PHONE_NUMBER", phoneNumber)
                arguments = args
            }
        }
    }

    init {
        // Runs at construction, before any view exists.
        setStatusBarFlag(false)
    }

    private val binding: FragmentLoginVerifyPhoneNumberBinding by viewBinding(FragmentLoginVerifyPhoneNumberBinding::bind)

    private fun setupViews() {
        // Keep the content clear of the status bar and the navigation bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.llLoginVerifyPhoneNumber) { view, windowInsets ->
            val dm = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            val nm = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Pads the top by the status bar and the bottom by the navigation bar. For example,
            // insets of 24 top and 48 bottom give padding (0, 24, 0, 48). Returning the insets
            // passes them on to children.
            view.setPadding(0, dm.top, 0, nm.bottom)
            windowInsets
        }

        binding.tvDidntReceiveCode.setVisibleOrGone(true)

        binding.srlLoader.styleSwipeRefreshLayout()
        // Pull-to-refresh is disabled, so the layout only shows progress, driven by the loading
        // observer.
        binding.srlLoader.isEnabled = false

        // The keyboardReady observer below focuses the input and toggles the keyboard when that
        // LiveData receives a value.
        viewModel.showKeyboardDelayed(250L)

        binding.ivBackArrow.setOnClickListener {
            viewModel.publishEvent("button_tap.login_sms_verification_back")
            activity?.onBackPressed()
        }

        binding.tvResendPhoneVerification.setOnClickListener {
            viewModel.publishEvent("button_tap.login_sms_verification_resend_code")
            // Missing arguments become empty strings before resending.
            val countryCallingCode = arguments?.getString("BUNDLE_COUNTRY_CALLING_CODE") ?: ""
            val phoneNumber = arguments?.getString("BUNDLE_PHONE_NUMBER") ?: ""
            viewModel.sendVerificationCode(countryCallingCode, phoneNumber)
        }

        binding.tvDidntReceiveCode.setOnClickListener {
            viewModel.publishEvent("button_tap.login_sms_verification_no_code")

            val context = context
            // context is null once the fragment is detached, and then the tap does nothing.
            if (context != null) {
                val url = resources.getString(R.string.atm_customer_portal_url)
                WebViewActivity.start(context, url, false)
            }
        }

        binding.btnVerifyPhoneNumber.setOnClickListener {
            viewModel.publishEvent("button_tap.login_sms_verification_next")
            submitCode()
        }

        // The keyboard done action submits like the button but publishes no tap event.
        binding.civInput.setOnDoneListener {
            submitCode()
        }

        // When entry completes, this fragment's onCodeEntryCompleted hides the keyboard and
        // submits.
        binding.civInput.setCodeEntryCompletedListener(this)

        // The formatted number fills the placeholder in the blurb string.
        binding.tvEnterCodeBlurb.text = resources.getString(R.string.enter_the_six_digit_blurb, PhoneNumberFormatter.formatPhoneNumber(context, arguments?.getString("BUNDLE_COUNTRY_CALLING_CODE"), arguments?.getString("BUNDLE_PHONE_NUMBER")))

        ViewCompat.setOnApplyWindowInsetsListener(binding.rootFrame) { view, windowInsets ->
            val nm = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // The root frame is padded only at the bottom, by the navigation bar height.
            view.setPadding(0, 0, 0, nm.bottom)
            windowInsets
        }
    }

    private fun observeViewModel() {
        observeErrors(viewModel.error)

        viewModel.signInError.observe(viewLifecycleOwner, { signInError ->
            if (signInError != null) {
                // Every non-null sign-in error shows the same incorrect-code message on the input.
                binding.civInput.showError(resources.getString(R.string.incorrect_code))
                viewModel.signInError.value = null
            }
        })

        viewModel.loading.observe(viewLifecycleOwner, { loading ->
            if (loading != null) {
                binding.srlLoader.isRefreshing = loading
                viewModel.loading.value = null
            }
        })

        viewModel.navigation.observe(viewLifecycleOwner, { destination ->
            if (destination == null) return@observe

            when (destination) {
                // Only NoAccountFound triggers an action here, a "resent" toast. Any other
                // destination is cleared without effect.
                LoginNavigation.NoAccountFound -> {
                    Toast.makeText(context, resources.getString(R.string.phone_verification_resent), Toast.LENGTH_SHORT).show()
                }
                else -> {
                }
            }

            viewModel.navigation.value = null
        })

        viewModel.loginState.observe(viewLifecycleOwner, { destination ->
            if (destination == null) return@observe

            when (destination) {
                is LandingState.CodeEntered -> {
                    binding.civInput.setText("")
                    val phone = destination.phone
                    // The input is cleared, then the phone parts and the entered code are passed
                    // on to the password screen.
                    openFragment(UnifiedPasswordLoginFragment.newInstance(phone.code, phone.number, destination.verificationCode), "UnifiedLoginUnknownDevicePasswordFragment", true, FragmentTransition.SlideInBottom)
                }
                LandingState.Completed -> {
                    val context = context

                    if (context != null) {
                        // Any navigation extra from the host activity's intent is forwarded to the
                        // dashboard. The activity is then finished so that Back does not return to
                        // login.
                        val destination0 = activity?.intent?.getNavExtra()
                        DashboardActivity.launch(context, destination0)
                        (context as Activity).finish()
                    }
                }
                is LandingState.UserLoaded -> {
                    val context = context

                    if (context != null) {
                        val user = destination.user
                        val destination0 = activity?.intent?.getNavExtra()
                        // Same forwarding as above, with the loaded user passed to registration.
                        RegistrationActivity.start(context, user, destination0)
                        (context as Activity).finish()
                    }
                }
                else -> {

                }
            }

            // The state is cleared after every non-null value, including unhandled ones.
            viewModel.loginState.value = null
        })

        viewModel.keyboardReady.observe(viewLifecycleOwner, {
            if (it != null) {
                binding.civInput.requestInputFocus()
                context.toggleKeyboard()
                viewModel.keyboardReady.value = null
            }
        })
    }

    private fun submitCode() {
        // An input that fails its own validation stops submission here.
        if (!isCodeValid()) return

        val countryCallingCode = arguments?.getString("BUNDLE_COUNTRY_CALLING_CODE") ?: ""
        val phoneNumber = arguments?.getString("BUNDLE_PHONE_NUMBER") ?: ""
        // A null code is sent as an empty string.
        val code = binding.civInput.getCode() ?: ""
        viewModel.verifyPhoneNumber(countryCallingCode, phoneNumber, code)
    }

    override fun onCodeEntryCompleted() {
        // The keyboard is hidden before submitting because entry is already complete.
        activity?.hideKeyboardFromActivity()
        submitCode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen-view event is published on every view creation, before the views are wired.
        viewModel.publishEvent("screen_view.login_sms_verification")

        setupViews()
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        observeViewModel()
    }

    override fun observeErrors(error: MutableLiveData<Exception>?) {
        // Each error is passed to handleError once and then cleared, so re-observation does not
        // repeat it.
        error?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                handleError(it)
                error.value = null
            }
        })
    }

    fun isCodeValid(): Boolean {
        // The result comes entirely from the code input's validate.
        return binding.civInput.validate()
    }
}
