/*
 * Shows the device screen-lock prompt as soon as the view is created and again whenever Unlock is
 * tapped. The prompt comes from KeyguardManager and is started for a result under request code
 * 1004; onActivityResult picks up that code. A successful unlock sets the app_can_show_device_auth
 * preference to false, opens DashboardActivity with the Destination that newInstance stored in the
 * arguments, and finishes the host activity. The other two buttons switch to password login for
 * the same email or start logout. The arguments Bundle, filled only by newInstance, carries both
 * the email and the Destination.
 */
package app.auth.signin

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.common.Destination
import app.common.viewmodel.viewBinding
import app.factories.LoginFragment2
import app.glide.ViewRequestManagers
import app.ui.binding.AuthSignInBinding
import app.util2.getNavExtra
import app.util2.putNavExtra
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.landing.activities.LandingActivity
import com.atm.atm.features.landing.viewmodels.LoginViewModel
import com.atm.atm.features.splash.activities.LogoutActivity
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.util.saveBooleanPreference
import id.ActionButtonListener

class SignInFragment : BaseFragment(R.layout.fragment_auth_sign_in), ActionButtonListener {
    /**
     * Must be assigned before the view is created, because onViewCreated reads viewModel for the
     * first time and the lazy getter needs this factory; an unset lateinit throws there.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
    }

    private val binding by viewBinding(
        AuthSignInBinding::bind,
    )

    /**
     * Yields an empty string when the fragment has no arguments or the key is absent, so the
     * password screen then receives an empty email.
     */
    val userEmail: String
        get() = arguments?.getString(EXTRA_USER_EMAIL).orEmpty()

    private fun bindClickListeners() =
        with(binding) {
            // Loads the background drawable through the request manager tied to ivTopograph rather
            // than setting it directly.
            ViewRequestManagers.getRequestManager(ivTopograph)
                .load(ResourcesCompat.getDrawable(resources, R.drawable.bg_atm_white_swirls, null))
                .into(ivTopograph)

            binding.tvUnlock.setOnClickListener {
                viewModel.publishEvent("auth_unlock_button")

                // Lets the user reopen the prompt after cancelling, since a cancel result does not
                // show it again.
                requestDeviceCredentials()
            }

            binding.tvUsePassword.setOnClickListener {
                viewModel.publishEvent("auth_use_password")

                openFragment(
                    LoginFragment2.newInstance(userEmail),
                    "UnifiedLoginEmailPasswordFragment",
                    true,
                    FragmentTransition.SlideFromRight,
                )
            }

            binding.tvLogout.setOnClickListener {
                viewModel.publishEvent("logout_auth_sign_in")
                // The logout clears the task, and finishing this activity keeps it from remaining
                // open.
                LogoutActivity.startWithNetworkError(context)
                activity?.finish()
            }
        }

    private fun requestDeviceCredentials() {
        val title = getString(R.string.sign_in)
        val description = getString(R.string.enter_device_credentials)

        // The 1004 here must match the branch in onActivityResult; if only one of them changes, a
        // successful unlock is silently ignored.
        showDeviceCredentialPrompt(title, description, 1004)
    }

    private fun showDeviceCredentialPrompt(
        title: String,
        description: String,
        requestCode: Int,
    ) {
        val keyguardManager = context?.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        // The == true check also covers a null context or manager; without a secure lock screen no
        // prompt appears, and only the password and logout buttons lead anywhere.
        if (keyguardManager?.isKeyguardSecure == true) {
            val intent = keyguardManager.createConfirmDeviceCredentialIntent(title, description)
            startActivityForResult(intent, requestCode)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            1004 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // If the fragment is detached when the result arrives, nothing runs, not
                        // even the analytics event.
                        context?.let {
                            viewModel.publishEvent("auth_sign_in_pass")
                            saveBooleanPreference(it, "app_can_show_device_auth", false)
                            // Forwards the Destination saved by newInstance; the next line's cast
                            // requires the host to be a LandingActivity and throws otherwise.
                            DashboardActivity.launch(it, getNavExtra(arguments))
                            (activity as LandingActivity).finish()
                        }
                    }
                    // A cancel is only logged, and the user stays on this screen.
                    Activity.RESULT_CANCELED -> {
                        viewModel.publishEvent("auth_sign_in_cancelled")
                    }
                    else -> {
                        // Do nothing.
                    }
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.publishEvent("state_auth_sign_in")
        bindClickListeners()
        // Runs every time the view is recreated, so coming back to this fragment prompts again.
        requestDeviceCredentials()
    }

    companion object {
        const val EXTRA_USER_EMAIL = "extra_user_email"

        fun newInstance(
            userEmail: String,
            destination: Destination?,
        ): SignInFragment {
            return SignInFragment().apply {
                arguments =
                    Bundle().also {
                        it.putString(EXTRA_USER_EMAIL, userEmail)
                        // Writes the Destination into the same Bundle as the email so that
                        // getNavExtra(arguments) can read it after unlock.
                        putNavExtra(it, destination)
                    }
            }
        }
    }
}
