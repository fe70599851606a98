package com.atm.atm.features.landing.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import app.auth.signin.SignInFragment
import app.common.Destination
import app.factories.LandingFragment
import app.factories.LandingTourFragment
import app.factories.UnifiedLoginFragment
import app.graphql.input.OAuthProviderEnum
import app.ui.binding.LandingBinding
import app.util2.getNavExtra
import app.util2.putNavExtra
import analytics.RemoteConfigRepository
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.landing.viewmodels.LandingState
import com.atm.atm.features.landing.viewmodels.LandingViewModel
import com.atm.atm.features.registration.activities.RegistrationActivity
import com.atm.atm.features.splash.activities.SplashScreenActivity
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.FragmentTransition
import app.ui.util.styleSwipeRefreshLayout
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.android.DispatchingAndroidInjector

/**
 * Landing activity.
 *
 * Responsibilities:
 * - Displays intro tour (version chosen from remote config)
 * - Handles auth flow (device auth, one tap signin, regular email and password signin)
 * - Opens the Splash screen via [openSplash]
 *
 */
class LandingActivity: BaseActivity() {


	/**
	 * NONE skips locking; the binding is only read on the main thread, in lifecycle callbacks,
	 * observers and listeners tied to this activity.
	 */
	private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) {
		LandingBinding.inflate(layoutInflater)
	}
	private val binding: LandingBinding by bindingLazy
	private val viewModelLazy = lazy {
		ViewModelProvider(this, viewModelFactory)[LandingViewModel::class.java]
	}
	override val eventPublisherViewModel: LandingViewModel by viewModelLazy

	lateinit var dispatchingInjector: DispatchingAndroidInjector<Any>

	/**
	 * One Tap sign in controller for initiating sign in worklow
	 */
	private lateinit var oneTapClient: SignInClient

	/**
	 * One Tap sign in request for building options of sign in behavior.
	 */
	private lateinit var signInRequest: BeginSignInRequest


	@SuppressLint("MissingSuperCall")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		updateStatusBarAppearance(false)
		setContentView(binding.root)
		setKeyboardEnabled(true)

		// add inset for bottom navigation area
		ViewCompat.setOnApplyWindowInsetsListener(binding.contentFrame) { view, insets ->
			// Apply bottom inset padding to the view
			view.setPadding(
				0, 0, 0,
				insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
			)

			// Insets are returned unconsumed, so child views still receive them after this padding
			// is applied.
			insets
		}

		disableSwipeRefresh()
		observeViewModel()
		configureGoogleSignIn()

		// Fetch the tour version meta data from firebase
		val landingTourJson = RemoteConfigRepository.getOnboardingTour { key, value ->
			eventPublisherViewModel.publishEvent(
				"firebase_config_received",
				mapOf(key to value)
			)
		}

		// Any version key fromKey does not recognise falls back to the control tour, which opens
		// LandingFragment instead of the tour.
		val tourVersion = TourVersion.ControlTourVersion.fromKey(landingTourJson["version"].asString)
		// Only on a fresh start; after recreation the fragment manager restores the current
		// screen, so navigating again would stack a duplicate.
		if (savedInstanceState == null) {
			// Determine the initial screen based on the activity launcher
			when {
				// Order sets precedence: device auth beats start sign-in, and both beat the tour
				// choice.
				isDeviceAuth() -> navigateToScreen(LandingScreen.AuthSignInScreen)
				isStartSignIn() -> navigateToScreen(LandingScreen.UnifiedLoginScreen)
				tourVersion == TourVersion.ControlTourVersion -> navigateToScreen(LandingScreen.LandingScreenHome)
				else -> navigateToScreen(LandingScreen.TourScreen(landingTourJson.toString()))
			}
		}
	}


	override fun onResume() {
		super.onResume()

		// Resume into the appropriate screen based on the activity launcher
		if (
			isMaintenance() ||
			isVersionDeprecated() ||
			isInvalidAuthToken()
		) {
			// onResume runs after onCreate, so these flags override whatever screen onCreate
			// picked, and they reapply on every return to the activity.
			navigateToScreen(LandingScreen.LandingScreenHome)
		} else {
			if (isStartSignIn()) {
				navigateToScreen(LandingScreen.UnifiedLoginScreen)
			}
		}
	}

	fun navigateToScreen(screen: LandingScreen) {
		when(screen) {
			LandingScreen.AuthSignInScreen -> {
				navigate(
					SignInFragment.newInstance(
						userEmail,
						intent.getNavExtra()
					),
					"AuthSignInFragment",
					false,
					FragmentTransition.Fade
				)
			}
			LandingScreen.LandingScreenHome -> {
				navigate(
					LandingFragment.newInstance(
						isMaintenance = isMaintenance(),
						isVersionDeprecated = isVersionDeprecated(),
						isInvalidAuthToken = isInvalidAuthToken(),
						navExtra = intent.getNavExtra()
					),
					"LandingFragment",
					false,
					FragmentTransition.Fade
				)
			}
			is LandingScreen.TourScreen -> {
				navigate(
					LandingTourFragment.newInstance(
						isMaintenance = isMaintenance(),
						isVersionDeprecated = isVersionDeprecated(),
						tourMetaDataString = screen.tourMetaDataString,
						destination = intent.getNavExtra()
					),
					"LandingTourFragment",
					false,
					FragmentTransition.Fade
				)
			}
			LandingScreen.UnifiedLoginScreen -> {
				navigate(
					UnifiedLoginFragment(),
					"ATMUnifiedLoginFragment",
					true,
					FragmentTransition.SlideFromRight
				)
			}
		}
	}

	/**
	 * Hands off to the splash screen without finishing this activity.
	 */
	fun openSplash() {
		SplashScreenActivity.start(this)
	}

	private fun setRefreshing(refreshing: Boolean) {
		// show or hide the spinner
		binding.srlBaseListLoader.isRefreshing = refreshing
	}




	/**
	 * Observes changes in the [eventPublisherViewModel] event stream
	 * related to authentication and navigation state.
	 *
	 *
	 * This method listens for:
	 * - Error messages, displayed via alert dialog
	 * - A completed [LandingState], which opens the dashboard and finishes the activity
	 * - A loaded user [LandingState] (not complete), which redirects to registration
	 * - Loading state changes to toggle UI loading indicators
	 *
	 * Each event is handled and then reset to avoid re-triggering.
	 */
	private fun observeViewModel() {

		eventPublisherViewModel.errorMessage.observe(this) {
			// LiveData keeps its last value and redelivers it to new observers, so each handler
			// clears it afterwards; the cleared null is skipped by ?.let.
			it?.let { errorMessage ->

				FirebaseCrashlytics.getInstance().recordException(GoogleSignInOAuthError(errorMessage))

				val builder = AlertDialog.Builder(this)
				builder.setTitle(getString(R.string.error))
				builder.setMessage(errorMessage)
				builder.setPositiveButton(getString(R.string.ok)) { dialog, _ ->
					dialog.dismiss()
				}
				builder.setCancelable(true)
				builder.show()

				// reset after event
				eventPublisherViewModel.errorMessage.value = null
			}
		}

		eventPublisherViewModel.userState.observe(this) {
			it?.let { userState ->
				when (userState) {
					LandingState.Completed -> {
						// complete user log in can go into the app
						DashboardActivity.launch(
							this,
							this.intent.getNavExtra()
						)
						// Finishing stops Back from returning to the landing flow after login.
						finish()
					}
					is LandingState.UserLoaded -> {
						// not a complete user, redirect into the reg app
						RegistrationActivity.start(
							this,
							userState.user,
							this.intent?.getNavExtra()
						)
						// Same as above: registration replaces this activity on the back stack.
						finish()
					}
					else -> {}
				}

				eventPublisherViewModel.userState.value = null
			}
		}

		eventPublisherViewModel.loading.observe(this) {
			it?.let { loading ->
				setRefreshing(loading)

				// reset after event
				eventPublisherViewModel.loading.value = null
			}
		}
	}

	/**
	 * Disable swipe to refresh behavior
	 */
	private fun disableSwipeRefresh() {
		binding.srlBaseListLoader.isEnabled = false
		binding.srlBaseListLoader.styleSwipeRefreshLayout()
	}

	/**
	 * Configures Google One Tap Sign-In using Google Play Services.
	 *
	 * This sets up sign-in options including:
	 * - Password login support
	 * - Google ID token support, filtered to previously authorized accounts
	 * - Automatic selection of previously used accounts
	 *
	 * The sign-in request includes a server client ID required for
	 * retrieving a Google ID token to verify the identity on the backend.
	 *
	 * Should be called during setup (e.g., in `onCreate`).
	 */
	private fun configureGoogleSignIn() {

		// Set up Google Sign-In
		oneTapClient = Identity.getSignInClient(this)
		signInRequest = BeginSignInRequest.builder()
			.setPasswordRequestOptions(
				BeginSignInRequest.PasswordRequestOptions.builder()
					.setSupported(true)
					.build()
			)
			.setGoogleIdTokenRequestOptions(
				BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
					.setSupported(true)
					.setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
					// Only show accounts previously used to sign in.
					.setFilterByAuthorizedAccounts(true)
					.build()
			)
			// Automatically sign in when exactly one credential is retrieved.
			.setAutoSelectEnabled(true)
			.build()
	}

	fun startOneTapSignIn() {
		// The spinner stays on after a successful launch and is cleared in onActivityResult; both
		// failure paths clear it here.
		setRefreshing(true)
		oneTapClient.beginSignIn(signInRequest)
			.addOnSuccessListener(this) { result ->
				try {
					// Request code 1028 must match the case in onActivityResult, or the One Tap
					// result is ignored.
					startIntentSenderForResult(
						result.pendingIntent.intentSender,
						1028,
						null, 0, 0, 0, null
					)
				} catch (e: IntentSender.SendIntentException) {
					FirebaseCrashlytics.getInstance().recordException(e)
					setRefreshing(false)
				}
			}
			.addOnFailureListener(this) { e ->
				FirebaseCrashlytics.getInstance().recordException(e)
				setRefreshing(false)
			}
	}


	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		when (requestCode) {
			// One Tap sign in result
			1028 -> {
				// Cleared before parsing, so the spinner also stops when the user cancels or the
				// parse throws.
				setRefreshing(false)
				try {
					val credential = oneTapClient.getSignInCredentialFromIntent(data)
					val idToken = credential.googleIdToken
					val username = credential.id
					val password = credential.password
					// An ID token wins over a saved password; if neither is present, nothing
					// further happens.
					when {
						idToken != null -> {
							eventPublisherViewModel.logInOAuth(idToken, OAuthProviderEnum.GOOGLE_OAUTH2)
						}
						password != null -> {
							signInWithPassword(username, password)
						}
					}
				} catch (e: ApiException) {
					e.statusCode
				}
			}
		}
	}



	/**
	 * Only the SignInFragment case publishes an event; back handling itself always falls through
	 * to super.
	 */
	override fun onBackPressed() {
		if (currentFragment is SignInFragment) {
			// send app backgrounded event in this case
			eventPublisherViewModel.publishEvent(
				"backpress_on_auth_app_backgrounded"
			)
		}
		super.onBackPressed()
	}


	fun isMaintenance(): Boolean {
		return this.intent.getBooleanExtra("is_maintenance", false)
	}

	fun isVersionDeprecated(): Boolean {
		return this.intent.getBooleanExtra("is_version_deprecated", false)
	}

	fun isInvalidAuthToken(): Boolean {
		return this.intent.getBooleanExtra("is_invalid_auth_token", false)
	}

	fun isDeviceAuth(): Boolean {
		return this.intent.getBooleanExtra("is_device_auth", false)
	}

	fun isStartSignIn(): Boolean {
		return this.intent.getBooleanExtra("is_start_sign_in", false)
	}

	/**
	 * Empty string when the extra is absent, as with any launcher other than startDeviceAuth.
	 */
	val userEmail: String
		get() = this.intent.getStringExtra("extra_user_email") ?: ""

	fun signInWithPassword(username: String?, password: String?) {
		eventPublisherViewModel.loginEmailPassword(username, password)
	}

	companion object {


		/**
		 * Starts the Landing Activity
		 */
		fun startLanding(
			context: Context,
			destination: Destination?
		) {
			context.startActivity(
				Intent(
					context,
					LandingActivity::class.java
				).apply {
					putNavExtra(destination)
				}
			)
		}

		/**
		 * Starts the Landing Activity in an invalid auth scenario, showing
		 * the landing screen.
		 */
		fun startInvalidAuth(
			context: Context,
			destination: Destination?
		) {
			context.startActivity(
				Intent(context, LandingActivity::class.java).apply {
					putExtra("is_invalid_auth_token", true)
					putNavExtra(destination)
				}
			)
		}


		/**
		 * Starts the Landing Activity in maintenance mode.
		 */
		fun startMaintenance(
			context: Context,
			destination: Destination?
		) {
			context.startActivity(
				Intent(
					context,
					LandingActivity::class.java
				).apply {
					putExtra("is_maintenance", true)
					// NEW_TASK | CLEAR_TASK drops every activity in the existing task, so landing
					// becomes the only screen and Back leaves the app.
					flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
					putNavExtra(destination)
				}
			)
		}


		/**
		 * Starts the Landing Activity when the version has been deprecated.
		 */
		fun startVersionDeprecated(
			context: Context,
			destination: Destination?
		) {
			context.startActivity(
				Intent(
					context,
					LandingActivity::class.java
				).apply {
					putExtra("is_version_deprecated", true)
					putNavExtra(destination)
				}
			)
		}

		/**
		 * Starts the Landing Activity in Sign in mode
		 */
		fun startSignIn(
			context: Context,
			destination: Destination?
		) {
			context.startActivity(
				Intent(
					context,
					LandingActivity::class.java
				).apply {
					putExtra("is_start_sign_in", true)
					putNavExtra(destination)
					// Same task reset as startMaintenance; onCreate and onResume both read
					// is_start_sign_in to open UnifiedLoginFragment.
					flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
				}
			)

		}

		/**
		 * Sets the email that navigateToScreen passes to SignInFragment for the device auth
		 * screen.
		 */
		fun startDeviceAuth(
			context: Context,
			userEmail: String,
			destination: Destination?
		) {
			context.startActivity(
				Intent(
					context,
					LandingActivity::class.java
				).apply {
					putExtra("is_device_auth", true)
					putExtra("extra_user_email", userEmail)
					putNavExtra(destination)
				}
			)
		}
	}
}
