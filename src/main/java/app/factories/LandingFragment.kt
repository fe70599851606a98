/*
 * Shows the landing screen, rendered through Compose, with a sign-up action that starts
 * registration and a log-in action that pushes UnifiedLoginFragment. newInstance packs three
 * boolean flags and an optional Destination into the arguments. The flag getters and
 * handleNavigation read them back from those arguments. When the view is created, at most one
 * alert dialog is shown, chosen by flag priority. On every resume, a pending destination is acted
 * on and cleared. A companion flag shared by all instances keeps the session-expired dialog from
 * being shown twice at once.
 */
package app.factories

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.common.Destination
import app.common.LocationSettingsHelper
import app.common.viewmodel.viewBinding
import app.util2.clearNavExtra
import app.util2.getNavExtra
import app.util2.putNavExtra
import com.atm.atm.databinding.FragmentGenericComposeViewBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.landing.viewmodels.LandingViewModel
import com.atm.atm.features.registration.activities.RegistrationActivity
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.util.openPlayStoreApp
import com.atm.atm.shared.util.saveBooleanPreference
import id.ActionButtonListener
import landing.compose.LandingScreen

class LandingFragment : BaseFragment(R.layout.fragment_generic_compose_view), ActionButtonListener {
    companion object {
        /**
         * Shared by every LandingFragment in the process, so a recreated fragment with the same
         * invalid-token argument does not stack a second session-expired dialog. It is reset only
         * when that dialog's OK is tapped.
         */
        private var sessionDialogShown = false

        fun newInstance(
            isMaintenance: Boolean,
            isVersionDeprecated: Boolean,
            isInvalidAuthToken: Boolean,
            navExtra: Destination?
        ): LandingFragment {
            // The keys written here must match the ones the private getters read. The destination
            // goes in through putNavExtra so handleNavigation and the sign-up action can read it
            // back.
            val args = Bundle()
            args.putBoolean("is_maintenance", isMaintenance)
            args.putBoolean("is_version_deprecated", isVersionDeprecated)
            args.putBoolean("is_invalid_auth_token", isInvalidAuthToken)
            putNavExtra(args, navExtra)
            val fragment = LandingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Must be assigned before viewModel is first read, which onViewCreated does. The lazy delegate
     * then keeps one LandingViewModel for this fragment.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: LandingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(LandingViewModel::class.java)
    }

    private val binding: FragmentGenericComposeViewBinding by viewBinding(FragmentGenericComposeViewBinding::bind)

    init {
        setStatusBarFlag(false)
    }

    /**
     * A fragment without arguments reads every flag as false and shows no dialog.
     */
    private fun isMaintenance(): Boolean =
        arguments?.getBoolean("is_maintenance") ?: false

    private fun isVersionDeprecated(): Boolean = arguments?.getBoolean("is_version_deprecated") ?: false

    private fun isInvalidAuthToken(): Boolean = arguments?.getBoolean("is_invalid_auth_token") ?: false

    /**
     * Runs on every onResume, including the first one.
     */
    fun handleNavigation() {
        // Destinations other than these two, and null, stay in the arguments, so the sign-up
        // action can still forward them to registration.
        val navExtra = arguments?.let { getNavExtra(it) }
        when (navExtra) {
            is Destination.SystemSettingsDestination -> {
                // Cleared before acting, so coming back from system settings does not open them
                // again.
                arguments?.let { clearNavExtra(it) }
                LocationSettingsHelper.openSettings(context)
            }

            is Destination.UnknownDestination -> {
                // Same one-shot rule: the update modal appears only on the first resume that sees
                // this destination, and only when the host is a DashboardActivity.
                arguments?.let { clearNavExtra(it) }
                (activity as? DashboardActivity)?.showAppUpdateNeededModal()
            }

            else -> {
                // ignore
            }
        }
    }

    override fun onResume() {
        super.onResume()
        handleNavigation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.publishEvent("screen_view.landing")
        viewModel.publishEvent("state_landing")


        initView()

        // Priority is maintenance, then deprecated version, then expired session. For example,
        // isMaintenance=true with isInvalidAuthToken=true shows only the maintenance dialog, and
        // sessionDialogShown stays false. Without a context the builder is null and nothing is
        // shown.
        if (isMaintenance()) {
            val builder = context?.let {
                AlertDialog.Builder(it)
            }
            builder?.setTitle(getString(R.string.maintenance_mode))
            builder?.setMessage(getString(R.string.maintenance_mode_blurb))
            builder?.setPositiveButton(getString(R.string.ok)) { di, i ->
                di.dismiss()
            }
            builder?.show()
        } else if (isVersionDeprecated()) {
            val builder = context?.let {
                AlertDialog.Builder(it)
            }
            builder?.setTitle(getString(R.string.app_update_available))
            builder?.setMessage(getString(R.string.app_update_available_blurb))
            builder?.setPositiveButton(getString(R.string.ok)) { di, i ->
                context?.saveBooleanPreference("is_navigating_to_google_play_store", true)
                openPlayStoreApp(context, "com.atm.atm.prod")
            }
            // The dialog cannot be dismissed by back or an outside tap. The user leaves it only
            // through OK, which saves the navigating-to-store preference and then opens the store
            // listing.
            builder?.setCancelable(false)
            builder?.show()
        } else if (isInvalidAuthToken() && !sessionDialogShown) {
            // Set before showing, so another instance created while this dialog is up skips it.
            sessionDialogShown = true
            val builder = context?.let {
                AlertDialog.Builder(it)
            }
            builder?.setTitle(getString(R.string.session_expired))
            builder?.setMessage(getString(R.string.session_expired_blurb))
            builder?.setPositiveButton(getString(R.string.ok)) { di, i ->
                di.dismiss()
                // Reset only on OK. A dialog closed another way leaves the flag set for the rest
                // of the process.
                sessionDialogShown = false
            }
            builder?.show()
        }
    }

    fun initView() {
        // Called from onViewCreated, after the binding to the inflated view exists.
        binding.composeView.setContent {
            // onStart forwards the stored destination to registration. onLogin logs the tap and
            // slides in a new UnifiedLoginFragment under its tag.
            LandingScreen(
                onStart = {
                    viewModel.publishEvent("button_tap.sign_up")

                    context?.let { context ->
                        RegistrationActivity.start(
                            context = context,
                            navigationDestination = getNavExtra(arguments)
                        )
                    }
                },
                onLogin = {
                    viewModel.publishEvent("button_tap.log_in")

                    openFragment(
                        UnifiedLoginFragment(),
                        "ATMUnifiedLoginFragment",
                        true,
                        FragmentTransition.SlideFromRight
                    )
                }
            )
        }
    }
}
