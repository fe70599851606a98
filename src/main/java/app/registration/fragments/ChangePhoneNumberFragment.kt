/*
 * Collects a new phone number from an input view and sends its country code and digits to the
 * shared RegistrationViewModel once the input validates. The submit button and the action-button
 * callback follow this same validate-then-send path. Two view model streams are observed. Handled
 * errors are shown on the input, and navigation actions are passed to the hosting
 * RegistrationActivity. Each stream is set back to null after its value is consumed.
 */
package app.registration.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.viewmodel.FragmentViewBindings
import app.stock.ui.InfoModalListener
import app.ui.binding.ChangePhoneNumberBinding
import com.atm.atm.features.dashboard.fragments.ATMInfoModalType
import com.atm.atm.features.registration.activities.RegistrationActivity
import com.atm.atm.features.registration.viewmodels.RegistrationViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseFragment
import id.ActionButtonListener
import javax.inject.Inject

class ChangePhoneNumberFragment : BaseFragment(R.layout.fragment_change_phone_number),
  InfoModalListener,
ActionButtonListener{
    init {
        // This runs in the initializer, so the flag is set when the fragment is constructed,
        // before any lifecycle callback.
        setStatusBarFlag(false)
    }

    companion object

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * viewModelFactory is lateinit, so the first access to viewModel must come after injection, or
     * it throws UninitializedPropertyAccessException.
     */
    val viewModel: RegistrationViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(RegistrationViewModel::class.java)
    }
    private val binding: ChangePhoneNumberBinding by FragmentViewBindings(
          this,
          ChangePhoneNumberBinding::bind
        )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeState()
    }

    private fun setupViews() {
        // Pads only the container's bottom by the navigation bar height, so the button stays above
        // the system bar. The insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { v, insets ->
            v.setPadding(
                0, 0, 0, insets
                  .getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            )
            insets
        }

        binding.phoneNumberInput.setHeader(this.resources.getString(R.string.mobile_number))
        binding.phoneNumberInput.setHint(this.resources.getString(R.string.enter_mobile_number))
        binding.backArrow.setOnClickListener {
                onBackClicked()
        }
        binding.changePhoneButton.setOnClickListener {
            onSubmitClicked()
        }
        binding.phoneNumberInput.setCallbackListener(this)

    }

    override fun onDigitsChanged(phoneNumber: String) {

    }

    private fun onBackClicked() {
        // If the fragment is detached, activity is null and the click does nothing.
        activity?.onBackPressed()

    }

    private fun onSubmitClicked() {
        // An invalid number sends nothing to the view model; only a passing validate() leads to
        // onChangePhoneNumber.
        if (binding.phoneNumberInput.validate()) {
            viewModel.onChangePhoneNumber(binding.phoneNumberInput.getCountryCode(),
                    binding.phoneNumberInput.getDigits())
        }

    }

    private fun observeState() {
        with(viewModel) {
            observeErrors(viewModel.errorEvents)
            handledErrorEvents.observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    // The when has only an else branch, so every non-null error goes to the
                    // input's error display.
                    when (it) {
                        else -> {
                            binding.phoneNumberInput.showError(it)
                        }

                    }
                    // LiveData re-delivers its last value to new observers, so clearing it stops
                    // the same error from showing again after the view is recreated.
                    viewModel.handledErrorEvents.value = null

                }
            })
            // The changed number's code screen, as the code screen hands its own steps to the activity
            navigationEvents.observe(viewLifecycleOwner) { action ->
                action?.let {
                    (activity as RegistrationActivity).setScreen(it)
                    // This cast is not checked, so a host other than RegistrationActivity throws
                    // here.
                    navigationEvents.value = null
                }
            }
        }
    }

    /**
     * This is the same validate-then-send path as onSubmitClicked, reached from the action-button
     * listener.
     */
    override fun onActionButtonClicked() {
        if (binding.phoneNumberInput.validate()) {
            viewModel.onChangePhoneNumber(binding.phoneNumberInput.getCountryCode(),
                    binding.phoneNumberInput.getDigits())
        }
    }

    override fun onInfoIconClick() {
        // The analytics event is published first. The checked cast then skips the modal, rather
        // than throwing, when the host is not RegistrationActivity.
        viewModel.publishEvent("button_tap.info_phone")
        (activity as? RegistrationActivity)?.showInfoModal(ATMInfoModalType.MobileNumberInfoModal)
    }

}
