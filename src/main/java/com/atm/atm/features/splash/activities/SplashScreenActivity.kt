/*
 * Decides where the app goes at startup. onCreate inflates the layout, loads the background image
 * and attaches observers to three view-model LiveData values. It then either unpacks a
 * push-notification deep link into the intent's nav extra, or asks Firebase Dynamic Links whether
 * the intent is the Plaid OAuth handoff. Both paths reach navigateFromIntentFlags, which sends
 * flagged intents to LandingActivity and otherwise asks the view model to check the app version.
 * When a user load result arrives, routeUserState sets up analytics identity (which also starts
 * the Branch session), launches the next screen and finishes this activity.
 */
package com.atm.atm.features.splash.activities

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.net.toUri
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.atm.atm.features.banklink.activities.PlaidLinkActivity
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.landing.activities.LandingActivity
import com.atm.atm.features.registration.activities.RegistrationActivity
import com.atm.atm.features.splash.viewmodels.SplashScreenViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.data.networking.exceptions.InvalidAuthToken
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.util.extensions.ATMGraphQLErrorException
import com.atm.atm.shared.util.getBooleanPreference
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase
import com.braze.Braze
import io.branch.referral.Branch
import io.branch.referral.BranchError
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.ui.binding.SplashScreenBinding
import app.glide.ViewRequestManagers
import java.net.SocketTimeoutException
import javax.inject.Inject
import app.common.Destination
import app.common.parseUri
import notifications.NotificationExtras
import org.json.JSONObject
import app.splash.state.SplashNavigationData
import testing.TestEnvironment
import app.util2.getLowerQueryParam
import app.util2.getNavExtra
import app.util2.saveTrackingParams
import app.util2.CrashlyticsUserHelper.identifyUser
import app.util2.putNavExtra

/** Splash screen of app. Takes care of user state check, deep links, and launching the proper activity. */
class SplashScreenActivity : BaseActivity() {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Set by the Branch callback and preferred over the intent's nav extra when routing a loaded
     * user. It becomes null when Branch returns no data, and it is left unchanged when Branch
     * reports an error.
     */
    private var pendingDeepLink: Destination? = null
    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    /**
     * Created on first access and scoped to this activity; eventPublisherViewModel returns this
     * same instance, so events published through either reference reach one view model.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SplashScreenViewModel::class.java)
    }

    override val eventPublisherViewModel get() = viewModel

    /**
     * Inflated once on first access with no locking; each access shown runs from onCreate or
     * loadSplashImage on the main thread.
     */
    private val binding: SplashScreenBinding by lazy(LazyThreadSafetyMode.NONE) {
        SplashScreenBinding.inflate(layoutInflater)
    }

    @SuppressLint("ClickableViewAccessibility", "MissingSuperCall", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateStatusBarAppearance(false)
        setContentView(binding.root)

        loadSplashImage()
        // Observers are attached before any navigation starts, so the outcome of checkAppVersion
        // reaches routeUserState, the logout path or handleError.
        observeViewModel()

        // A notification launch carries its deep link under this extra; a normal launch has none
        // and goes through the dynamic-link check instead.
        val deepLink = intent.getStringExtra(NotificationExtras.Key.key)
        if (deepLink != null) {
            viewModel.publishEvent(
                "marketing_campaign_received",
                mapOf("source" to "pushNote", "deeplink" to deepLink)
            )
            // Only the link query parameter of the notification URI becomes the destination; if
            // that parameter is absent, parseUri receives null.
            intent.putNavExtra(
                parseUri(deepLink.toUri().getLowerQueryParam("link")?.toUri())
            )
            saveTrackingParams(deepLink.toUri(), this)
            // Removing the extra means a later onCreate that sees this same intent object skips
            // this branch and does not publish the campaign event again.
            intent.removeExtra(NotificationExtras.Key.key)
            // Notification launches skip the dynamic-link lookup and go straight to the flag
            // checks.
            navigateFromIntentFlags()
        } else {
            handleAppLinkIntent(intent)
        }
    }

    /**
     * handleAppLinkIntent inspects the new intent, while navigateFromIntentFlags reads the
     * activity's intent property, which this method does not replace.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        reinitBranchSession()
        /* Try to handle the App Link first. If it's not our magic URL handoff flow, start
        * this flow normally. */
        handleAppLinkIntent(intent)
    }

    /**
     * Checks run in a fixed order, so an intent with both is_maintenance and is_invalid_auth_token
     * set opens the maintenance screen; with no flag set, the result comes back later through the
     * observers.
     */
    fun navigateFromIntentFlags() {
        when {
            isMaintenance() -> LandingActivity.startMaintenance(this, intent?.getNavExtra())
            isVersionDeprecated() -> LandingActivity.startVersionDeprecated(this, intent?.getNavExtra())
            hasInvalidAuthToken() -> LandingActivity.startInvalidAuth(this, intent?.getNavExtra())
            else -> viewModel.checkAppVersion()
        }
    }

    /**
     * Each flag defaults to false when the extra is absent; Launcher.start writes all three.
     */
    fun hasInvalidAuthToken() = intent.getBooleanExtra("is_invalid_auth_token", false)
    fun isMaintenance() = intent.getBooleanExtra("is_maintenance", false)
    fun isVersionDeprecated() = intent.getBooleanExtra("is_version_deprecated", false)

    private fun handleBranchDeepLink(
        data: JSONObject?,
        error: BranchError?
    ) {
        // Both outcomes call disableRetry; only success changes pendingDeepLink.
        if ((error == null)) {
            // optString returns an empty string for a missing key, so an empty or absent deep-link
            // value falls back to the feature key; null data leaves branchLinkString null.
            val branchLinkString = data?.optString(resources.getString(R.string.branch_deeplink_key))
                ?.takeIf(String::isNotEmpty) ?: data?.optString(resources.getString(R.string.branch_feature_key))
            pendingDeepLink = branchLinkString?.let { parseUri(it.toUri()) }
            viewModel.disableRetry()
        } else {
            // The error is recorded as a non-fatal Crashlytics exception and navigation continues
            // without a Branch destination.
            FirebaseCrashlytics.getInstance().recordException(BranchDeepLinkException(error.message))
            viewModel.disableRetry()
        }
    }

    private fun handleAppLinkIntent(intent: Intent?) {
        if (intent == null) return
        val firebaseDeeplink =
            FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
        // Listeners registered with this activity are dropped when it stops, so a late result does
        // not start navigation from a stopped screen.
        firebaseDeeplink.addOnSuccessListener(this) { data ->
            val deeplink: Uri? = data?.link
            /* If its a deep link and matches our magic URL for handing off to Plaid. */
            if (deeplink != null && deeplink.path?.contains("/app-redirect/plaid-oauth") == true) {
                PlaidLinkActivity.startWithUri(this, deeplink)
            } else {
                restartStartupFlow()
            }
        }.addOnFailureListener(this) {
            // A failed lookup is treated like a non-Plaid link.
            restartStartupFlow()
        }
    }

    private fun initAnalyticsIdentity(userId: String?) {
        // Under the test environment nothing here runs, so no Branch session starts and
        // pendingDeepLink keeps its value.
        if (!TestEnvironment.isRunningInTest()) {
            userId?.let {
                Branch.getInstance().setRequestMetadata("\$firebase_user_id", it)
            }
            // The Braze device id is attached on every call, even when userId is null.
            val installId = Braze.getInstance(this).deviceId
            Branch.getInstance().setRequestMetadata("\$braze_install_id", installId)
            // The Branch session starts only after the app-instance-id task settles, whether it
            // succeeds, is cancelled or fails.
            Firebase.analytics
                .appInstanceId.addOnSuccessListener { appInstanceId ->
                    Branch.getInstance().setRequestMetadata("\$firebase_app_instance_id", appInstanceId)
                    initBranchSession()
                }.addOnCanceledListener {
                    initBranchSession()
                }.addOnFailureListener {
                    initBranchSession()
                }
        }
    }

    private fun loadSplashImage() {
        ViewRequestManagers.getRequestManager(binding.logoImage)
            .load(R.drawable.gradient_background)
            .into(binding.logoImage)
    }

    private fun observeViewModel() {
        // The value is cleared after routing, so a re-observation or a second observer sees null
        // and does not route again.
        viewModel.userLoadResult.observe(this, Observer { state ->
            state?.let {
                routeUserState(it)
                viewModel.userLoadResult.value = null
            }
        })
        viewModel.sessionAvailable.observe(this, Observer {
            // Only an explicit false triggers logout; null and true are ignored.
            if (it == false) {
                viewModel.publishEvent("logout_version_deprecation_splash_screen")
                LogoutActivity.startWithNetworkError(
                    this,
                    null,
                    true,
                    true
                )
                // Cleared so the logout launch is not repeated on redelivery.
                viewModel.sessionAvailable.value = null
            }
        })
        viewModel.initError.observe(this, Observer { error ->
            error?.let {
                handleError(it)
                // Cleared after handling so the same error is not handled twice.
                viewModel.initError.value = null
            }
        })
    }

    private fun initBranchSession() {
        // The session is given the current intent's data URI; its result is delivered to
        // handleBranchDeepLink.
        val branch = Branch.sessionBuilder(this)
        branch.withCallback { data, error ->
            handleBranchDeepLink(data, error)
        }
            .withData(intent.data)
            .init()
    }

    private fun routeUserState(state: SplashNavigationData) {
        // The prompt is off unless the preference was stored as true.
        val showDeviceAuthPrompt = getBooleanPreference(this, "app_can_show_device_auth", false)
        // deepLink is read before initAnalyticsIdentity starts the Branch session, so a
        // destination delivered by that session's callback is not part of this routing.
        val km = getSystemService(KEYGUARD_SERVICE) as KeyguardManager?
        val deepLink = pendingDeepLink ?: intent?.getNavExtra()

        /* Init all third-party analytics. */
        initAnalyticsIdentity(state.user?.id)

        /* Init crashlytics with user data. */
        identifyUser(state.user, helper)

        // A null user means loading failed, and the error type picks the screen; a user who has
        // not finished registration goes to RegistrationActivity.
        state.user?.let { user ->

            if (user.registrationCompletedAt != null) {
                /* User has completed onboarding. Navigate to device auth or Dashboard. */
                when {
                    // Device auth needs both a secure keyguard and the stored preference; for
                    // example, a secure keyguard with the preference false still goes straight to
                    // the dashboard.
                    km?.isKeyguardSecure == true && showDeviceAuthPrompt ->
                        LandingActivity.startDeviceAuth(this, user.email, deepLink)
                    else -> {
                        // The event fires only when the keyguard service exists but is not secure;
                        // a null KeyguardManager skips it.
                        if (km?.isKeyguardSecure == false) {
                            viewModel.publishEvent("no_device_auth_options_nav_to_dashboard")
                        }
                        DashboardActivity.launch(this, deepLink)
                    }
                }
            } else if (user.registrationCompletedAt == null) {
                /* User has not completed onboarding. Navigate to the appropriate activity */
                RegistrationActivity.start(this, user, deepLink)
            }
        } ?: run {
            /* User is null due to an error in the GraphQL or network response. */
            when (state.errors) {
                is ApolloNetworkException -> {
                    // Network failures and timeouts still open the dashboard, with the intent's
                    // nav extra rather than pendingDeepLink.
                    viewModel.publishEvent("navigate_to_dashboard_with_network_error")

                    DashboardActivity.launch(this, intent?.getNavExtra())
                }
                is SocketTimeoutException -> {
                    viewModel.publishEvent("navigate_to_dashboard_with_network_error")

                    DashboardActivity.launch(this, intent?.getNavExtra())
                }
                is ATMGraphQLErrorException -> {
                    /* Nothing we can do, send user back to landing. */
                    state.errors.message?.let { msg ->
                        if (msg.contains("hidden due to permissions")) {
                            // A GraphQL error whose message contains this text is treated as an
                            // invalid auth token and logs the user out; any other message, or
                            // none, goes to landing.
                            LogoutActivity.startWithNetworkError(
                                this, InvalidAuthToken(state.errors)
                            )
                        } else {
                            LandingActivity.startLanding(this, intent?.getNavExtra())
                        }
                    } ?: run {
                        LandingActivity.startLanding(this, intent?.getNavExtra())
                    }
                }
                else -> {
                    /* Nothing we can do, send user back to landing. */
                    LandingActivity.startLanding(this, intent?.getNavExtra())
                }
            }
        }
        // Every route above ends here, so the splash screen leaves the back stack once the next
        // screen is started.
        this.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    private fun restartStartupFlow() {
        // Registers a new set of observers on each call; because each observer clears its value
        // after handling it, the null checks make duplicate deliveries no-ops.
        observeViewModel()
        navigateFromIntentFlags()
    }

    private fun reinitBranchSession() {
        // Reinit is skipped in tests, like the initial session in initAnalyticsIdentity.
        if (!TestEnvironment.isRunningInTest()) {
            val branch = Branch.sessionBuilder(this)
            branch.withCallback { branchUniversalObject, error ->
                handleBranchDeepLink(branchUniversalObject, error)
            }.reInit()
        }
    }

    companion object Launcher {
        fun start(
            context: Context,
            fromIntentActivity: Boolean = false,
            resetPasswordSuccess: Boolean = false,
            maintenance: Boolean = false,
            versionDeprecated: Boolean = false,
            invalidAuthToken: Boolean = false,
            deepLink: Destination? = null
        ) {
            val intent = Intent(context, SplashScreenActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("IS_FROM_INTENT_ACTIVITY", fromIntentActivity)
            intent.putExtra("is_reset_password_success", resetPasswordSuccess)
            // These three extras are the flags that navigateFromIntentFlags reads on arrival.
            intent.putExtra("is_maintenance", maintenance)
            intent.putExtra("is_version_deprecated", versionDeprecated)
            intent.putExtra("is_invalid_auth_token", invalidAuthToken)
            intent.putNavExtra(deepLink)
            // NEW_TASK with CLEAR_TASK clears the existing task so this activity becomes its root,
            // and it also permits starting from a non-activity context.
            intent.flags =
                (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }
}
