/*
 * Presents a help screen in a bottom-sheet layout that lists help options, filled from the view
 * model's countries data. onViewCreated sets up insets and the list delegate, starts observing,
 * and only then calls showHelpOptions, so the values it emits reach an active observer. Login
 * state drives navigation: Loading opens the forgot-password screen with a slide transition, and
 * Idle opens the can't-sign-in link, each after logging a tap event. Every observed value is reset
 * to null after handling, so a re-created view does not act on it again.
 */
package app.factories

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import id.ActionButtonListener
import app.common.viewmodel.viewBinding
import com.atm.atm.databinding.FragmentBottomSheetDialogBinding
import com.atm.atm.features.landing.viewmodels.LandingState
import com.atm.atm.features.landing.viewmodels.LoginViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import app.ui.util.openLink
import javax.inject.Inject
import needhelp.NeedHelpListItemDelegate

class LoginFragment :
    BaseFragment(R.layout.fragment_bottom_sheet_dialog),
    ActionButtonListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    init {
        setStatusBarFlag(false)
    }

    val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[LoginViewModel::class.java]
    }
    private val binding: FragmentBottomSheetDialogBinding by viewBinding(FragmentBottomSheetDialogBinding::bind)

    private fun setupViews() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { view, insets ->
            view.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }
        // Registers NeedHelpListItemDelegate under key 41 before any items are submitted in
        // observeViewModel.
        binding.needHelp.addDelegates(hashMapOf(41 to NeedHelpListItemDelegate()))
    }

    private fun observeViewModel() {
        viewModel.countries.observe(viewLifecycleOwner) {
            // Null values are skipped because this observer nulls the value itself after
            // submitting it.
            it?.let {
                binding.needHelp.submitItems(it)
                // Clear the result to prevent retriggering
                viewModel.countries.value = null
            }
        }
        viewModel.loginState.observe(viewLifecycleOwner) {
            it?.let {
                when (it) {
                    // The safe cast means nothing is navigated if the host activity is not a
                    // BaseActivity.
                    LandingState.Loading -> {
                        viewModel.publishEvent("button_tap.login_email_forgot_password")
                        (activity as? BaseActivity)?.navigateAndPop(
                            ForgotPasswordFragment.newInstance(),
                            "ForgotPasswordFragment",
                            addToBackStack = true,
                            transition = FragmentTransition.SlideFromRight
                        )
                    }
                    LandingState.Idle -> {
                        viewModel.publishEvent("button_tap.login_email_contact_support")
                       openLink(context, resources.getString(R.string.atm_cant_sign_in_url), activity=activity)
                    }
                    else -> {}
                }
                // Clear the result to prevent retriggering
                viewModel.loginState.value = null
            }
        }

        viewModel.dismissRequested.observe(viewLifecycleOwner) {
            // Only true triggers the back press. False and null values are left in place.
            if (it == true) {
                (activity as BaseActivity).onBackPressed()
                viewModel.dismissRequested.value = null
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        // This is called after the observers are attached, so the first values it produces are
        // handled.
        viewModel.showHelpOptions()
    }

    companion object {
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }
}
