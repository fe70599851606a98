/*
 * Drives the registration sign-up screen. It labels the email, phone, password and referral
 * inputs, validates them and passes their values to a RegistrationViewModel scoped to the host
 * activity, so that activity's other fragments share it. Submission starts from the sign-up
 * button, behind a throttle, or from the password field's done action. Errors come back through
 * the view model's handledErrorEvents LiveData and are routed to the matching input, with an
 * account-in-use modal for taken email or phone and a generic handler for everything else. Google
 * sign-in is handed to the host activity after the referral code is saved to preferences.
 */
package app.registration.fragments

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.ThrottleGate
import app.common.viewmodel.FragmentViewBindings
import app.stock.ui.InfoModalListener
import app.ui.binding.SignUpBinding
import com.atm.atm.features.dashboard.fragments.ATMInfoModalType
import com.atm.atm.features.registration.activities.RegistrationActivity
import com.atm.atm.features.registration.activities.RegistrationUnexpectedErrorException
import com.atm.atm.features.registration.viewmodels.RegistrationViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.data.repository.CreateUserError
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.util.getStringPreference
import com.atm.atm.shared.util.openLinkInBrowser
import com.atm.atm.shared.util.saveStringPreference
import com.atm.atm.shared.util.setUrlSpanClickListener
import id.ActionButtonListener

class SignUpFragment : BaseFragment(R.layout.fragment_sign_up), InfoModalListener,
    ActionButtonListener {

  companion object {
    fun newInstance() = SignUpFragment()
  }

  /**
   * Must be assigned before viewModel is first read, which happens in onViewCreated; reading it
   * unset throws UninitializedPropertyAccessException.
   */
  lateinit var viewModelFactory: ViewModelProvider.Factory
  /**
   * lazy caches the first result, so if this is first read while detached it stays null and every
   * later ?. call on it does nothing.
   */
  private val viewModel: RegistrationViewModel? by lazy {
    activity?.let {
      ViewModelProvider(it, viewModelFactory).get(RegistrationViewModel::class.java)
    }
  }
  private val binding by FragmentViewBindings.viewBinding(this, SignUpBinding::bind)
  private val clickDebouncer = ThrottleGate(2000L)

  init {
    setStatusBarFlag(false)
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    viewModel?.publishEvent("state_reg")

    setupViews()
    observeErrors()
  }

  private fun setupViews() {
    // Pushes contentLayout up by the keyboard height, e.g. a 300 px IME inset gives a 300 px
    // bottom margin; the cast requires a FrameLayout parent, and returning the insets unchanged
    // still passes them on.
    ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout) { view, insets ->
      (view.layoutParams as FrameLayout.LayoutParams).bottomMargin =
        insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
      insets
    }

    binding.emailInput.setHeader(getString(R.string.email_address))
    binding.phoneNumberInput.setHeader(getString(R.string.mobile_number))
    binding.phoneNumberInput.setHint(getString(R.string.enter_mobile_number))
    binding.passwordInput.setHeader(getString(R.string.password))
    binding.passwordInput.setHint(getString(R.string.create_a_password))
    binding.referralCodeInput.setHeader(getString(R.string.referral_code_optional))
    binding.passwordInput.onDoneCallback = { submitSignUp() }
    // Unchecked cast: the fragment must be hosted by RegistrationActivity or this throws
    // ClassCastException.
    binding.referralCodeInput.setActivity(activity as RegistrationActivity)

    binding.phoneNumberInput.setCallbackListener(this)
    binding.signUpGoogleImage.setOnClickListener(this::onGoogleSignUpClick)
    // Prefills the referral code saved under REFERRAL_CODE_RECEIVED, the key onGoogleSignUpClick
    // writes before leaving the screen.
    binding.referralCodeInput.setTextAndDisable(
      getStringPreference(
        context,
        "REFERRAL_CODE_RECEIVED"
      )
    )
    binding.helpText.setOnClickListener(this::onHelpClick)

    // Without LinkMovementMethod the link spans in legalText would not react to taps.
    binding.legalText.movementMethod = LinkMovementMethod.getInstance()
    binding.legalText.setUrlSpanClickListener { url ->
      openLinkInBrowser(context, url)
    }

    binding.signUpButton.text = binding.signUpButton.text.toString()
    binding.signUpButton.setOnClickListener(this::onContinueClick)
    binding.backContainer.setOnClickListener(this::onBackClick)
  }

  private fun onGoogleSignUpClick(view: View) {
    viewModel?.publishEvent("button_tap.sign_up_google")
    context?.let {
      // Stores the typed referral code so setupViews can restore it if this screen is shown again.
      saveStringPreference(it, "REFERRAL_CODE_RECEIVED", binding.referralCodeInput.getText())
    }
    (activity as RegistrationActivity).startGoogleSignIn()
  }

  private fun onHelpClick(view: View) {
    viewModel?.publishEvent(
      "button_tap.onboarding_help",
      mapOf("page" to "registration")
    )
    val url = resources.getString(R.string.atm_customer_portal_url_onboarding)
    openLinkInBrowser(context, url)
  }

  private fun onContinueClick(view: View) {
    // Ignores taps while the gate reports throttled, so rapid repeated taps do not send several
    // registration requests.
    if (clickDebouncer.isThrottled()) {
      return
    }
    submitSignUp()
  }

  private fun onBackClick(view: View) {
    (activity as BaseActivity).onBackPressed()
  }

  private fun validateInputs(): Boolean {
    // Every validate call runs, unlike a chained &&, so each invalid field shows its error at
    // once; results [false, true, true] give false.
    val validationResults = mutableListOf<Boolean>().apply {
      add(binding.emailInput.validate())
      add(binding.phoneNumberInput.validate())
      add(binding.passwordInput.validate())
    }

    return !validationResults.contains(false)
  }

  /**
   * Reached both from the throttled button and from the password done action, which is not
   * throttled; the referral code is sent without validation.
   */
  private fun submitSignUp() {
    if (validateInputs()) {
      viewModel?.publishEvent("sign_up_button")
      viewModel?.registerUser(
        email = binding.emailInput.getEmail(),
        phoneNumber = binding.phoneNumberInput.getDigits(),
        countryCode = binding.phoneNumberInput.getCountryCode(),
        password = binding.passwordInput.getText(),
        referralCode = binding.referralCodeInput.getText()
      )
    }
  }

  /**
   * Safe cast, so under another host only the analytics event is published.
   */
  override fun onInfoIconClick() {
    viewModel?.publishEvent("button_tap.info_phone")
    (activity as? RegistrationActivity)?.showInfoModal(ATMInfoModalType.MobileNumberInfoModal)
  }

  override fun onSubmit() {
    // no-op
  }

  override fun onDigitsChanged(phoneNumber: String) {
    // no-op
  }

  private fun observeErrors() {
    viewModel?.handledErrorEvents?.observe(
      viewLifecycleOwner,
      Observer {
        // The null check skips the null that this observer writes back after handling.
        it?.let { throwable ->
          when (throwable) {
            is CreateUserError.EmailTakenError -> {
              // Taken email or phone errors both open the modal and mark the field.
              showAccountInUseModal()
              binding.emailInput.showError(throwable)
            }
            is CreateUserError.EmailError -> {
              binding.emailInput.showError(throwable)
            }
            is CreateUserError.PhoneTakenError -> {
              showAccountInUseModal()
              binding.phoneNumberInput.showError(throwable)
            }
            is CreateUserError.PhoneError -> {
              binding.phoneNumberInput.showError(throwable)
            }
            is CreateUserError.PasswordError -> {
              binding.passwordInput.showError(throwable)
            }
            else -> {
              // Any other throwable is wrapped for the generic handler, using its localized
              // message or registration_error when that is null.
              handleError(
                RegistrationUnexpectedErrorException(
                  throwable.localizedMessage ?: getString(R.string.registration_error)
                )
              )
            }
          }

          // Clearing the value stops LiveData from redelivering the same error when the view is
          // recreated and a new observer attaches.
          viewModel?.handledErrorEvents?.value = null
        }
      }
    )
  }

  /**
   * Safe cast, so nothing is shown if the host is not RegistrationActivity.
   */
  private fun showAccountInUseModal() {
    (activity as? RegistrationActivity)?.showAccountInUseModal()
  }
}
