/*
 * Collects a mobile number and asks LoginViewModel whether an account exists. It reacts to four
 * LiveData streams: a PhoneEntered state opens phone verification, loading drives the refresh
 * spinner, and errors go either to inline text or to handleError. Each observer sets its LiveData
 * back to null after handling a value. Because null values are ignored, every value acts as a
 * one-shot event and is not replayed when the view is recreated. Google sign-in and the info modal
 * go through the hosting LandingActivity, email login opens LoginFragment2, and the Next button
 * enables only at exactly ten digits.
 */
package app.factories

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.viewmodel.viewBinding
import app.stock.ui.InfoModalListener
import com.atm.atm.databinding.FragmentUnifiedLoginBinding
import com.atm.atm.features.dashboard.fragments.ATMInfoModalType
import com.atm.atm.features.landing.activities.LandingActivity
import com.atm.atm.features.landing.viewmodels.LandingState
import com.atm.atm.features.landing.viewmodels.LoginViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.data.repository.SignInUserException
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.util.hideKeyboardIfShown
import id.ActionButtonListener
import state.KycActionListener

class UnifiedLoginFragment : BaseFragment(R.layout.fragment_unified_login), ActionButtonListener,
    InfoModalListener, KycActionListener {
    companion object {
    }

    /**
     * The cast requires LandingActivity as host; any other host throws ClassCastException.
     */
    private fun onSignInGoogleClick(v: View?) {
        viewModel.publishEvent("button_tap.sign_in_google")
        (activity as LandingActivity).startOneTapSignIn()
    }

    /**
     * The top padding equals the status-bar inset and the bottom padding equals the navigation-bar
     * inset. Returning the insets unchanged leaves them available to the rest of the view tree.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        v.setPadding(
            0,
            insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
            0,
            insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        )
        return insets
    }

    private fun onBackClick(v: View?) {
        viewModel.publishEvent("button_tap.login_sms_back")
        activity?.onBackPressed()
        hideKeyboardIfShown(context, binding.unifiedLoginLayout)
    }

    private fun onEmailOptionClick(v: View?) {
        viewModel.publishEvent("button_tap.login_sms_email_option")
        openFragment(
            LoginFragment2(),
            "UnifiedLoginEmailPasswordFragment",
            true,
            FragmentTransition.SlideFromRight
        )
    }

    /**
     * A null digit string is sent as "", although the button is enabled only after ten digits are
     * entered.
     */
    private fun onNextClick(v: View?) {
        viewModel.publishEvent("button_tap.login_sms_next")
        viewModel.checkAccountExists(
            binding.phoneInput.getCountryCode(), binding.phoneInput.getDigits() ?: ""
        )
    }

    /**
     * Must be set before viewModel is first read in onViewCreated.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
    }

    private val binding: FragmentUnifiedLoginBinding by viewBinding(FragmentUnifiedLoginBinding::bind)

    init {
        setStatusBarFlag(false)
    }

    fun initPhoneInput() {
        // Pull-to-refresh is turned off, so refreshLayout serves only as the loading indicator
        // driven by the loading observer.
        binding.refreshLayout.isEnabled = false
        // This fragment is passed as both listeners; it implements ActionButtonListener,
        // InfoModalListener and KycActionListener.
        binding.phoneInput.setValueChangeListener(this)
        binding.phoneInput.setCallbackListener(this)
        binding.phoneInput.setHeader(getString(R.string.mobile_number))
        binding.phoneInput.setHint(getString(R.string.enter_mobile_number))
        binding.nextButton.text = getString(R.string.next)
        // Stays disabled until onDigitsChanged sees exactly ten digits.
        binding.nextButton.isEnabled = false

        // Google Sign-in Icon
        binding.googleSignInIcon.setOnClickListener(::onSignInGoogleClick)

        // Pad the frame for the status bar and navigation bar
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.unifiedLoginFrame, ::applyWindowInsets
        )

        // Back arrow click
        binding.backArrow.setOnClickListener(::onBackClick)

        // Email option click
        binding.loginWithEmailText.setOnClickListener(::onEmailOptionClick)

        // Next button click
        binding.nextButton.setOnClickListener(::onNextClick)
    }

    fun observeViewModel() {
        // Observing with viewLifecycleOwner ties the observer to the view, so a recreated view
        // registers fresh observers.
        viewModel.loginState.observe(viewLifecycleOwner, object : Observer<LandingState?> {
            override fun onChanged(state: LandingState?) {
                if (state != null) {
                    // Any new state hides a previous inline sign-in failure.
                    binding.mobileSignInFailedText.visibility = View.GONE

                    when (state) {
                        is LandingState.PhoneEntered -> {
                            openFragment(
                                LoginVerifyPhoneFragment.newInstance(
                                    state.countryCode, state.phoneNumber
                                ),
                                "LoginVerifyPhoneNumberFragment",
                                true,
                                FragmentTransition.SlideFromRight
                            )
                        }

                        else -> {}
                    }

                    // Consumes the state. The resulting null callback is skipped by the null
                    // check, so verification is not reopened.
                    viewModel.loginState.value = null
                }
            }
        })

        viewModel.loading.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(loading: Boolean?) {
                if (loading != null) {
                    binding.refreshLayout.isRefreshing = loading
                    // Cleared after applying, so a later observer does not replay a stale spinner
                    // state.
                    viewModel.loading.value = null
                }
            }
        })

        viewModel.error.observe(viewLifecycleOwner, object : Observer<Exception?> {
            override fun onChanged(e: Exception?) {
                if (e != null) {
                    handleError(e)
                    viewModel.error.value = null
                }
            }
        })

        viewModel.signInError.observe(viewLifecycleOwner, object : Observer<Exception?> {
            override fun onChanged(e: Exception?) {
                if (e != null) {
                    // A failed sign-in shows its message inline under the input; every other
                    // exception goes to handleError.
                    if (e is SignInUserException.SignInFailedException) {
                        binding.mobileSignInFailedText.text = e.message
                        binding.mobileSignInFailedText.visibility = View.VISIBLE
                    } else {
                        handleError(e)
                    }

                    viewModel.signInError.value = null
                }
            }
        })
    }

    override fun onActionComplete() {
    }

    override fun onDigitsChanged(digits: String) {
        // The comparison is exactly 10. For example, 9 or 11 digits give false, and null digits
        // give null == 10, which is false.
        binding.nextButton.isEnabled = binding.phoneInput.getDigits()?.length == 10
    }

    override fun onSubmit() {
    }

    /**
     * initPhoneInput runs before observeViewModel, so the listeners and the disabled Next button
     * are in place before any observed value arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.publishEvent("screen_view.login_sms")

        initPhoneInput()
        observeViewModel()
    }

    /**
     * The safe cast means nothing is shown when the host is not a LandingActivity.
     */
    override fun onInfoIconClick() {
        viewModel.publishEvent("button_tap.info_phone")
        (activity as? LandingActivity)?.showInfoModal(ATMInfoModalType.MobileNumberInfoModal)
    }
}
