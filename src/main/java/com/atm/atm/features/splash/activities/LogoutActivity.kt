package com.atm.atm.features.splash.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import app.ui.binding.LogoutBinding
import com.atm.atm.prod.R
import com.atm.atm.shared.data.db.ATMDatabase
import com.atm.atm.shared.data.networking.exceptions.InvalidAuthToken
import com.atm.atm.shared.data.networking.exceptions.NetworkError
import com.atm.atm.shared.data.networking.exceptions.Unauthorized
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.util.clearCache
import com.atm.atm.shared.util.clearPreferences
import com.atm.atm.shared.util.getStringPreference
import com.atm.atm.shared.util.saveLastLoginEmail
import com.google.android.gms.auth.api.identity.Identity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.apolloStore
import io.branch.referral.Branch
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import testing.TestEnvironment
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

/**
 * [LogoutActivity] clears the user's data on logout and then routes to the splash screen.
 *
 */
class LogoutActivity : BaseActivity() {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var apolloClient: ApolloClient

    @Inject
    lateinit var atmDatabase: ATMDatabase

    /**
     * Holds the Rx subscriptions started by this Activity.
     *
     */
    private val disposables = CompositeDisposable()

    /**
     * [LogoutBinding] with a lazy delegate so it is initialized when first used.
     *
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { LogoutBinding.inflate(layoutInflater) }

    /**
     * Responsible for handling logic related to how [LogoutActivity]
     * is launched and the necessary helper methods for doing so.
     *
     */
    companion object LogoutLauncher {
        /**
         * Shared by every instance in the process. It is true from onCreate until onDestroy, so
         * error-driven launches are skipped while one LogoutActivity exists.
         */
        private var sIsVisible: Boolean = false

        /**
         * Checks whether a [LogoutActivity] currently exists (between onCreate and onDestroy).
         *
         * @return `true` if the activity exists, `false` otherwise.
         *
         */
        fun isActivityVisible(): Boolean = sIsVisible

        /**
         * Starts the [LogoutActivity] with an optional [NetworkError] and
         * boolean flag indicating optional version deprecation.
         *
         * @param context The context used to open the Activity; nothing happens if `null`.
         * @param networkError The optional [NetworkError] to include as an extra.
         * @param versionDeprecated the optional [Boolean] to include as an extra.
         * @param startForMaintenance not used.
         *
         */
        fun startWithNetworkError(
            context: Context?,
            networkError: NetworkError? = null,
            versionDeprecated: Boolean = false,
            startForMaintenance: Boolean = false
        ) {
            if (context == null) return
            // Only launches that carry a network error are dropped while a logout is under way.
            // Launches without one always pass this check.
            if (isActivityVisible() && networkError != null) return
            val intent = Intent().apply {
                setClass(context, LogoutActivity::class.java)
                action = LogoutActivity::class.java.name
                // A NetworkError that is not Parcelable is stored as null, so handleNetworkError
                // falls through to its later branches for it.
                putExtra("intent_extra_network_error", networkError as? Parcelable)
                putExtra("intent_extra_version_deprecated", versionDeprecated)
                // NEW_TASK with CLEAR_TASK drops every activity already in the task, so Back
                // cannot return to signed-in screens. EXCLUDE_FROM_RECENTS hides the task from the
                // recents list.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
        }

        /**
         * Starts the [LogoutActivity] for maintenance, with a
         * boolean flag indicating optional version deprecation.
         *
         * @param context The context used to open the Activity; nothing happens if `null`.
         * @param networkError The optional [NetworkError]; only checked to skip the launch.
         * @param versionDeprecated the optional [Boolean] to include as an extra.
         * @param startForMaintenance not used.
         *
         */
        fun startForMaintenance(
            context: Context?,
            networkError: NetworkError? = null,
            versionDeprecated: Boolean = false,
            startForMaintenance: Boolean = false
        ) {
            if (context == null) return
            if (isActivityVisible() && networkError != null) return
            val intent = Intent().apply {
                setClass(context, LogoutActivity::class.java)
                action = LogoutActivity::class.java.name
                // No error extra is put here, so the Unauthorized and InvalidAuthToken branches in
                // handleNetworkError cannot match and this flag decides.
                putExtra("intent_extra_start_for_maintenance", true)
                putExtra("intent_extra_version_deprecated", versionDeprecated)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
        }
    }

    /**
     * Method called whenever an Activity is created from scratch or if
     * Android needs to recreate this Activity (such as switching between light/dark mode).
     *
     * @param savedInstanceState the [Bundle] used to restore this Activity.
     *
     */
    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so a launch triggered during base setup already sees a logout
        // in progress.
        sIsVisible = true
        super.onCreate(savedInstanceState)

        updateStatusBarAppearance(false)

        setContentView(binding.root)

        logout()
    }

    /**
     * Method called when this Activity is visibly destroyed.
     *
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
        // Cleared only after base teardown, so a launch made during teardown is still skipped.
        sIsVisible = false
    }

    /**
     * Used to retrieve the Android injector required for dependency injection.
     *
     * @return The injector used for dependency injection.
     *
     */
    override fun androidInjector() = dispatchingAndroidInjector

    /**
     * Handles any [NetworkError] passed by the "intent_extra_network_error" extra in the [Intent].
     *
     */
    private fun handleNetworkError() {
        // Order matters. The two error types win over the maintenance flag, and the
        // version-deprecated flag is read only when nothing above matches.
        when {
            intent.getParcelableExtra<Parcelable>("intent_extra_network_error") is Unauthorized -> {
                showSessionExpiredDialog()
            }

            intent.getParcelableExtra<Parcelable>("intent_extra_network_error") is InvalidAuthToken -> {
                navigateToSplash(
                    startForMaintenance = false,
                    versionDeprecated = false,
                    invalidAuthToken = true
                )
            }

            intent.getBooleanExtra("intent_extra_start_for_maintenance", false) -> {
                navigateToSplash(
                    startForMaintenance = true,
                    versionDeprecated = false,
                    invalidAuthToken = false
                )
            }

            else -> {
                navigateToSplash(
                    startForMaintenance = false,
                    versionDeprecated = intent.getBooleanExtra("intent_extra_version_deprecated", false),
                    invalidAuthToken = false
                )
            }
        }
    }

    /**
     * Clears out all the data when a user logs out.
     *
     */
    private fun clearAllData() {
        // Only the listed tables are emptied. A table not named here keeps its rows after logout.
        atmDatabase.runInTransaction {
            atmDatabase.placementDao.deleteAll()
            atmDatabase.stockDao.deleteAll()
            atmDatabase.bankAccountDao.deleteAll()
            atmDatabase.transactionDao.deleteAll()
            atmDatabase.appSettingsDao.deleteAll()
            atmDatabase.walletDao.deleteAll()
            atmDatabase.withdrawDao.deleteAll()
        }
    }

    /**
     * Performs a user logout and on completion routes to the splash screen.
     *
     */
    private fun logout() {
        helper.setUserId(null)
        val clearReposAndCaches = Flowable.just(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap {
                Flowable.fromCallable {
                    eventPublisherViewModel.publishEvent("clearing_repos_and_caches")
                    clearAllData()
                    apolloClient.apolloStore.clearAll()
                    this.clearCache()
                    // Read before clearPreferences wipes it and written back afterwards, so the
                    // last login email survives logout.
                    val email = getStringPreference("LAST_LOGIN_EMAIL")
                    if (!TestEnvironment.isRunningInTest()) {
                        Branch.getInstance().logout()
                    }
                    clearPreferences(applicationContext)
                    if (email != null) {
                        this.saveLastLoginEmail(email)
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())

        disposables.add(
            clearReposAndCaches.subscribe(
                {
                    // Routing happens only after the whole clearing block has completed.
                    handleNetworkError()
                },
                { e ->
                    Identity.getSignInClient(this@LogoutActivity).signOut()

                    // if cache error, still handle logout
                    if (e.message?.contains("no cache configured") == true) {
                        // Mirrors the success path. The last login email is kept across the wipe
                        // even though the cache step failed.
                        val email = getStringPreference("LAST_LOGIN_EMAIL")
                        clearPreferences(applicationContext)
                        if (email != null) {
                            this.saveLastLoginEmail(email)
                        }
                        handleNetworkError()
                    } else {
                        // Any other failure is recorded and sends the user to splash in
                        // maintenance mode rather than leaving this screen up.
                        FirebaseCrashlytics.getInstance().recordException(e)
                        navigateToSplash(
                            startForMaintenance = true,
                            versionDeprecated = false,
                            invalidAuthToken = false
                        )
                    }
                }
            )
        )
    }

    /**
     * Displays dialog indicating their current session has expired but they can
     * log back in to continue where they left off.
     *
     */
    private fun showSessionExpiredDialog() {
        val builder = AlertDialog.Builder(this)
            .setMessage(getString(R.string.for_your_security_we_logged_you_out))
            .setPositiveButton(getString(R.string.ok)) { di, _ -> onSessionDialogOk(di) }
            .setOnCancelListener { di -> onSessionDialogCancel(di) }
            .setOnDismissListener { di -> onSessionDialogDismiss(di) }
        builder.show()
    }

    /**
     * Method triggered when ok is clicked on session expired dialog.
     *
     * @param di The [DialogInterface] instance.
     *
     */
    private fun onSessionDialogOk(di: DialogInterface) {
        di.dismiss()
        navigateToSplash(
            startForMaintenance = false,
            versionDeprecated = false,
            invalidAuthToken = false
        )
    }

    /**
     * Method triggered when the session expired dialog is cancelled.
     *
     * @param di The [DialogInterface] instance.
     *
     */
    private fun onSessionDialogCancel(di: DialogInterface) {
        // Cancel, dismiss and OK all route to splash, so the user leaves this screen however the
        // dialog closes.
        navigateToSplash(
            startForMaintenance = false,
            versionDeprecated = false,
            invalidAuthToken = false
        )
    }

    /**
     * Method triggered when the session expired dialog is dismissed.
     *
     * @param di The [DialogInterface] instance.
     *
     */
    private fun onSessionDialogDismiss(di: DialogInterface) {
        if (isFinishing) return
        navigateToSplash(
            startForMaintenance = false,
            versionDeprecated = false,
            invalidAuthToken = false
        )
    }

    private fun navigateToSplash(
        startForMaintenance: Boolean,
        versionDeprecated: Boolean,
        invalidAuthToken: Boolean
    ) {
        SplashScreenActivity.start(
            this,
            maintenance = startForMaintenance,
            versionDeprecated = versionDeprecated,
            invalidAuthToken = invalidAuthToken
        )
        // Removes the whole task, not just this activity, so nothing of the logout flow remains
        // behind splash.
        finishAndRemoveTask()
    }
}
