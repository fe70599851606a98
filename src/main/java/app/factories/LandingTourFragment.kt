/*
 * Shows an onboarding tour built from a JSON string passed in the fragment arguments, and routes
 * its sign-up and log-in buttons. newInstance puts the maintenance and deprecation flags, the JSON
 * and an optional destination into the arguments bundle. onViewCreated parses the JSON into
 * tourJson and tourConfig, then initTourPages turns each screen entry into a page state and hands
 * the list to a Compose screen whose callbacks publish analytics events. onResume acts on any
 * pending destination still stored in the arguments.
 */
package app.factories

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.landing.activities.TourVersion
import com.atm.atm.features.landing.viewmodels.LandingViewModel
import com.atm.atm.features.registration.activities.RegistrationActivity
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.util.openPlayStoreApp
import com.atm.atm.shared.util.saveBooleanPreference
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.atm.atm.databinding.FragmentGenericComposeViewBinding
import app.util2.clearNavExtra
import app.util2.getNavExtra
import app.util2.putNavExtra
import id.ActionButtonListener
import javax.inject.Inject
import app.common.Destination
import app.common.LocationSettingsHelper
import app.onboarding.OnboardingTourPageState
import app.onboarding.imageResIdFor
import landing.compose.OnboardingTourScreen
import app.common.viewmodel.viewBinding

/**
 * A simple [Fragment] subclass.
 */
class LandingTourFragment : BaseFragment(layoutResId = R.layout.fragment_generic_compose_view),
    ActionButtonListener {
	/**
	 * Must be injected before viewModel is first read, because the lazy block below uses it;
	 * reading a lateinit property before assignment throws.
	 */
	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory
	private val binding by viewBinding(FragmentGenericComposeViewBinding::bind)

	/**
	 * Tour version read from the tour metadata; reported with the tour analytics events.
	 */
	private var tourConfig: TourVersion = TourVersion.ControlTourVersion
	/**
	 * Built on first use, so the factory has been injected by then; the provider gives back the
	 * same LandingViewModel for this fragment on later calls.
	 */
	val viewModel by lazy {
		ViewModelProvider(this, viewModelFactory)[LandingViewModel::class.java]
	}

	override fun onResume() {
		super.onResume()

		// Handle pending navigation
		handlePendingNavigation()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val tourMetaDatJSON: String? = tourMetaData

        // The metadata must be a JSON object at the top level. This parse has to happen before
        // initTourPages, which reads tourJson.
        tourJson = JsonParser.parseString(tourMetaDatJSON).asJsonObject

        // The version key picks the variant; it is set before initTourPages so every page state
        // carries it.
        tourConfig = TourVersion.ControlTourVersion
            .fromKey(
                tourJson["version"].asString
            )
        viewModel.publishEvent("state_landing")
        initTourPages()
        // At most one dialog appears: maintenance is checked first, so if both flags are true the
        // update dialog is skipped. The maintenance dialog stays cancelable, while the update
        // dialog can only be closed through its button.
        if (isMaintenance) {
            context?.let {
                AlertDialog.Builder(it)
                    .setTitle(getString(R.string.maintenance_mode))
                    .setMessage(getString(R.string.maintenance_mode_blurb))
                    .setPositiveButton(
                        getString(R.string.ok)
                    ) { di, _ -> dismissDialog(di) }
                    .show()
            }
        } else if (isVersionDeprecated) {
            context?.let {
                AlertDialog.Builder(it)
                    .setTitle(getString(R.string.app_update_available))
                    .setMessage(getString(R.string.app_update_available_blurb))
                    .setPositiveButton(
                        getString(R.string.ok)
                    ) { di, _ -> onUpdateConfirmed(di) }
                    .setCancelable(false)
                    .show()
            }
        }
    }

	/**
	 * Routes to a destination passed in the fragment arguments, then clears it.
     */
    fun handlePendingNavigation() {
        // Check for pending navigation destination in fragment arguments
        val destination = arguments?.let {
            // Yields no destination when the fragment has no arguments.
            getNavExtra(it)
        }
        // The destination is cleared before acting, so a later onResume with the same arguments
        // does not open the settings again.
        if (destination is Destination.SystemSettingsDestination) {
            // Clear the destination after using it
            arguments?.let { clearNavExtra(it) }
            LocationSettingsHelper.openSettings(context)
        } else if (destination is Destination.UnknownDestination) {
            // The same clear-first step applies here. The modal appears only when the host
            // activity is a DashboardActivity; otherwise the destination is just dropped.
            arguments?.let { clearNavExtra(it) }
            (activity as? DashboardActivity)?.showAppUpdateNeededModal()
        }
    }

    fun initTourPages() {
        // Each element of screensMetaData must be an object with string fields header, body,
        // imageUrl, signUpCtaText and logInCtaText. imageUrl is mapped to a drawable resource id
        // instead of being loaded.
        val tourPages = tourJson.get("screensMetaData")
            .asJsonArray.map { jsonObject ->
                val config = jsonObject.asJsonObject
                OnboardingTourPageState(
                    variant = tourConfig,
                    header = config.get("header").asString,
                    body = config.get("body").asString,
                    imageResId = config.get("imageUrl").asString.imageResIdFor(),
                    signUpCtaText = config.get("signUpCtaText").asString,
                    logInCtaText = config.get("logInCtaText").asString,
                )
            }
        // Every analytics event reports the page as index + 1, so the first page, index 0, is sent
        // as "1", together with the tour version.
        binding.composeView.setContent {
            OnboardingTourScreen(
                pages = tourPages,
                onPageChanged = { index ->
                    viewModel.publishEvent(
                        "screen_view.onboarding_tour",
                        hashMapOf(
                            "version" to tourConfig.toString(),
                            "page" to (index + 1).toString(),
                        )
                    )
                },
                onContinue = { index ->
                    viewModel.publishEvent("button_tap.onboarding_tour_next",
                        hashMapOf(
                            "version" to tourConfig.toString(),
                            "page" to (index + 1).toString(),
                        )
                    )
                },
                onSignUp = { index ->
                    viewModel.publishEvent("button_tap.onboarding_tour_sign_up",
                        hashMapOf(
                            "version" to tourConfig.toString(),
                            "page" to (index + 1).toString(),
                        )
                    )
                    context?.let {
                        // Forwards whatever destination is still in the arguments.
                        // handlePendingNavigation clears only settings and unknown destinations,
                        // so any other kind reaches registration.
                        RegistrationActivity.start(
                            it, navigationDestination = getNavExtra(arguments)
                        )
                    }
                },
                onLogin = { index ->
                    viewModel.publishEvent("button_tap.onboarding_tour_log_in",
                        hashMapOf(
                            "version" to tourConfig.toString(),
                            "page" to (index + 1).toString(),
                        )
                    )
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

    /**
     * These getters read the arguments on each access; both flags default to false when there are
     * no arguments.
     */
    private val tourMetaData: String?
        get() = 	arguments?.getString("extra_tour_meta_data")

    private val isMaintenance: Boolean
        get() = 	arguments?.getBoolean("is_maintenance") ?: false

    private val isVersionDeprecated: Boolean
        get() = 	arguments?.getBoolean("is_version_deprecated") ?: false

    private fun dismissDialog(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    /**
     * Stores a flag before leaving for the store listing; the dialog is not dismissed here.
     */
    private fun onUpdateConfirmed(dialogInterface: DialogInterface) {
        context?.let {
            saveBooleanPreference(
                it, "is_navigating_to_google_play_store", true
            )
        }
        openPlayStoreApp(context, "com.atm.atm.prod")
    }

    /**
     * Starts as an empty object and is replaced in onViewCreated.
     */
    private var tourJson: JsonObject = JsonObject()

    init {
        // Runs at construction, before the fragment is attached.
        setStatusBarFlag(false)
    }

    companion object {
        fun newInstance(
            isMaintenance: Boolean,
            isVersionDeprecated: Boolean,
            tourMetaDataString: String,
            destination: Destination?
        ): LandingTourFragment {
            val instance = LandingTourFragment()

            // These keys must match the ones read by the getters above, and the destination is
            // written with putNavExtra so that getNavExtra can read it back.
            val bundle = Bundle().apply {
                putBoolean("is_maintenance", isMaintenance)
                putBoolean("is_version_deprecated", isVersionDeprecated)
                putString("extra_tour_meta_data", tourMetaDataString)
                putNavExtra(this, destination)
            }
            instance.arguments = bundle
            return instance
        }
    }
}
