/*
 * Hosts the phone number entry step as a Compose screen inside a generic full-screen layout. It
 * feeds the view model's referral, number and referrer-name states into showPhoneNumberEntry and
 * sends each edit back to the view model. Navigation actions published by the view model are
 * handed to RegistrationActivity. The view model is scoped to this fragment, and the companion
 * builds the navigation destination used to show the screen.
 */
package app.registration.fragments

import id.ActionButtonListener
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.features.dashboard.fragments.ATMInfoModalType
import com.atm.atm.features.registration.activities.RegistrationActivity
import com.atm.atm.features.registration.viewmodels.RegistrationViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.sdk.databinding.FragmentComposeFullScreenGenericBinding
import app.stock.ui.InfoModalListener
import javax.inject.Inject
import app.registration.showPhoneNumberEntry
import app.common.viewmodel.viewBinding

class PhoneNumberEntryFragment : BaseFragment(R.layout.fragment_compose_full_screen_generic),
    InfoModalListener, ActionButtonListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: RegistrationViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[RegistrationViewModel::class.java]
    }

    private val binding by viewBinding(FragmentComposeFullScreenGenericBinding::bind)

    init {
        setStatusBarFlag(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initComposeView()
        observeNavigation()
    }

    /**
     * Logs the tap, then asks the host for the mobile number info modal. If the host is not a
     * RegistrationActivity, the as? cast yields null and nothing is shown.
     */
    override fun onInfoIconClick() {
        viewModel.publishEvent("button_tap.info_phone")
        (activity as? RegistrationActivity)?.showInfoModal(
            ATMInfoModalType.MobileNumberInfoModal
        )
    }

    override fun onActionButtonClicked() {
        // no-op
    }

    /**
     * Digit callbacks from the listener go to setPhoneNumber. Edits from the Compose field go
     * through onChangePhoneNumber instead, with a fixed +1 calling code.
     */
    override fun onDigitsChanged(phoneNumber: String) {
        viewModel.setPhoneNumber(phoneNumber)
    }

    private fun initComposeView() {
        binding.composeView.setContent {
            showPhoneNumberEntry(
                referralLoadingState = viewModel.referralLoadingState,
                numberState = viewModel.phoneNumberState,
                referrerNameState = viewModel.referrerNameState,
                onCloseClicked = { (activity as RegistrationActivity).onBackPressed() },
                onPhoneNumberChanged = {
                    viewModel.onChangePhoneNumber(
                        "+1",
                        it
                    )
                },
                listener = this,
            )
        }
    }

    private fun observeNavigation() {
        viewModel.navigationEvents.observe(viewLifecycleOwner) { viewAction ->
            viewAction?.let { action ->
                (activity as RegistrationActivity).setScreen(action)
                // Resetting the value after forwarding makes each action one-shot. LiveData
                // redelivers its last value to a new observer, so without the reset a recreated
                // view would navigate again. The null written here is then skipped by the let.
                viewModel.navigationEvents.value = null
            }
        }
    }

    companion object {
        /**
         * Each call creates a new fragment instance tagged with its class name, entering with a
         * slide from the right.
         */
        fun createDestination(): BaseActivity.Nav {
            return BaseActivity.Nav(
                fragment = PhoneNumberEntryFragment(),
                tag = "PhoneNumberEntryFragment",
                transition = FragmentTransition.SlideFromRight
            )
        }
    }
}
