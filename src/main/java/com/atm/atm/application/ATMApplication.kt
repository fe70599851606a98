/*
 * Boots the app process. onCreate builds the dependency-injection component, injects this object's
 * fields, and then sets up push messaging, remote config, the RxJava error handler, emoji fonts,
 * launch counters, the offer flavor, the app-set id and the beacon monitor in a fixed sequence.
 * Creating the component also registers lifecycle hooks that inject activities and their fragments
 * as they are created. Rx subscriptions are collected in one CompositeDisposable, which
 * onTerminate disposes. When Adjoe.isAdjoeProcess() is true, onCreate returns right after
 * super.onCreate, so none of this setup runs and every lateinit field stays unset.
 */
package com.atm.atm.application

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.provider.FontRequest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.atm.atm.shared.data.db.ATMDatabase
import com.atm.atm.shared.data.repository.CouldNotFetchAdvertisingId
import com.atm.atm.shared.data.repository.CouldNotFetchAppSettingsModel
import com.atm.atm.shared.util.AppLog
import com.atm.atm.shared.util.getIntegerPreference
import com.atm.atm.shared.util.saveBooleanPreference
import com.atm.atm.shared.util.saveIntPreference
import com.braze.configuration.BrazeConfig
import com.google.android.gms.appset.AppSet
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.nortafen.m2m.M2MBeaconMonitor
import com.nortafen.m2m.M2MListener
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import dagger.android.DispatchingAndroidInjector
import id.ActionButtonListener
import io.adjoe.sdk.Adjoe
import io.reactivex.rxjava3.exceptions.UndeliverableException
import java.io.IOException
import java.net.SocketException
import java.util.LinkedHashMap
import javax.inject.Inject
import app.injection.AppComponent2
import app.injection.AppComponentBase
import app.common.LocationSettingsHelper
import app.common.NotificationChannels
import app.common.StartupChecker
import org.json.JSONObject
import converters.ATMOffersFlavorConverter
import qe.BuildFlags
import app.data.AdvertisingIdRepository
import app.data.AppSettingsRepository
import app.home.SessionTimeoutTracker
import offers.OfferPortal

/**
 * Open so that a subclass can override createAppComponent and getGraphqlUrl. Implementing
 * HasAndroidInjector lets Dagger's AndroidInjection find the injector through androidInjector().
 */
open class ATMApplication : Application(), HasAndroidInjector {
    companion object {
        /** The JVM system property that, when set, names Braze's endpoint in place of the SDK cluster's. */
        const val BRAZE_ENDPOINT_SETTING = "atm.brazeEndpoint"

        /**
         * Only writes a debug line. Nothing else in this class acts on whether the fetch
         * succeeded.
         */
        private fun logRemoteConfigResult(task: Task<*>) {
            if (task.isSuccessful) {
                AppLog.debug("ATMApplication", "Remote config fetch success")
            } else {
                AppLog.debug("ATMApplication", "Remote config fetch failed")
            }
        }
    }

    /**
     * The four injected fields are filled by appComponent.inject(this) in onCreate. Reading any of
     * them before that call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var advertisingIdRepository: AdvertisingIdRepository

    @Inject
    lateinit var appSettingsRepository: AppSettingsRepository

    @Inject
    lateinit var atmDatabase: ATMDatabase

    /**
     * Public and mutable, both starting as null. Nothing in this class assigns or reads them.
     */
    var trackingToken: String? = null
    var campaignId: String? = null
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings. No dispatcher
     * is given, and nothing here cancels the scope, so it lasts as long as the process.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob())

    lateinit var appComponent: AppComponentBase
    /**
     * Stays empty until the success listener in fetchAppSetId runs. A failed lookup leaves it
     * empty, and the private setter means only this class can write it.
     */
    var appSetId: String = ""
        private set

    /** The client's public IP addresses, as the data-warehouse interceptor looked them up; null until then. */
    private var ipV4: String? = null
    private var ipV6: String? = null

    fun setIpV4(ip: String?) {
        ipV4 = ip
    }

    fun setIpV6(ip: String?) {
        ipV6 = ip
    }

    /**
     * Both getters return null until the matching setter has been called.
     */
    fun getClientIPV4HeaderValue(): String? = ipV4

    fun getClientIPV6HeaderValue(): String? = ipV6

    fun getClientAppSetId(): String = appSetId

    fun applicationScope(): CoroutineScope = scope

    /** The manifest's versionName and versionCode, as the referral link and the dashboard report them. */
    fun getAppVersionName(): String = packageManager.getPackageInfo(packageName, 0).versionName ?: ""

    /**
     * PackageInfoCompat returns the long version code, which folds versionCodeMajor in with
     * versionCode. For example, a versionCode of 412 with no major part is returned as "412".
     */
    fun getAppBuildNumber(): String = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0)).toString()

    private val disposables = CompositeDisposable()
    /**
     * Of all these callbacks, only engagementShowing does anything: it stores has_seen_location_ad
     * as true. This single object is the listener passed to M2MBeaconMonitor.g.
     */
    private val m2mListener: M2MListener = object : M2MListener {
        override fun engagementReceived() {
        }

        override fun engagementDismissed() {
        }

        override fun engagementNotAvailable() {
        }

        override fun engagementShowing() {
            saveBooleanPreference(applicationContext, "has_seen_location_ad", true)
        }

        override fun onStartM2MService() {
        }

        override fun onM2MServiceStopped() {
        }

        override fun onDetection(exData: JSONObject?) {
        }

        override fun onAvailableOpps(exData: JSONObject?) {
        }

        override fun onM2mDecisionWithData(exData: JSONObject?) {
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    open fun getGraphqlUrl(): String {
        return "https://api.service.example/graphql"
    }

    /**
     * Builds the component but does not inject anything; onCreate calls inject right after. The
     * activity callback is registered here, so every activity created afterwards passes through
     * registerFragmentCallbacks. An override that skips this registration also turns off activity
     * and fragment injection.
     */
    protected open fun createAppComponent(app: ATMApplication): AppComponentBase {
        val component = AppComponent2.builder().application(app).build()

        this.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                registerFragmentCallbacks(activity)
            }

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })

        return component
    }

    // Injects the activity and, for fragment activities, every fragment created in it
    private fun registerFragmentCallbacks(activity: Activity) {
        // Activities that do not implement HasAndroidInjector are not injected by this hook.
        if (activity is HasAndroidInjector) {
            AndroidInjection.inject(activity)
        }

        if (activity is FragmentActivity) {
            // Each activity gets its own FragmentCallbacks instance. The true argument makes the
            // callbacks fire for nested child fragments too, not only top-level ones.
            val factory = FragmentCallbacks()
            activity
                .supportFragmentManager
                .registerFragmentLifecycleCallbacks(factory, true)
        }
    }

    /**
     * The lookup is asynchronous. Anything that calls getClientAppSetId before the listener runs
     * gets the empty string.
     */
    private fun fetchAppSetId() {
        val client = AppSet.getClient(this)
        client.appSetIdInfo.addOnSuccessListener { info -> appSetId = info.id }
    }

    /**
     * The endpoint comes from the BRAZE_ENDPOINT_SETTING system property, or the fixed cluster
     * host when that property is unset. BuildFlags chooses which sender-id key is used.
     * Braze.configure runs before the Braze lifecycle listener is registered, so the listener
     * first sees activities only once the SDK is configured.
     */
    fun configureBraze() {
        val brazeConfig =
            BrazeConfig.Builder()
                .setApiKey("YOUR_BRAZE_API_KEY")
                .setCustomEndpoint(System.getProperty(BRAZE_ENDPOINT_SETTING) ?: "sdk.iad-05.braze.com")
                .setIsFirebaseCloudMessagingRegistrationEnabled(true)
                .setFirebaseCloudMessagingSenderIdKey(
                    if (BuildFlags.usePrimarySenderId()) "FCM_SENDER_ID_PRIMARY" else "FCM_SENDER_ID_SECONDARY",
                )
                .setHandlePushDeepLinksAutomatically(true)
                .setSmallNotificationIcon("2131231221")
                .setTriggerActionMinimumTimeIntervalSeconds(5)
                .build()

        Braze.configure(this, brazeConfig)

        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener(true, true))
    }

    private fun initTracking() {
        // StartupChecker.ensureReady runs unless the build flag says to skip it.
        if (!BuildFlags.skipStartupCheck()) {
            StartupChecker.ensureReady(this)
        }
    }

    /**
     * Requests the emoji font from the Google Play services font provider, and the certificate
     * array is used to verify the provider. setReplaceAll(true) makes EmojiCompat render every
     * emoji, not only those the system font lacks.
     */
    private fun initFontProvider() {
        val config =
            FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                "Noto Color Emoji Compat",
                com.atm.atm.prod.R.array
                    .com_google_android_gms_fonts_certs,
            )

        EmojiCompat.init(FontRequestEmojiCompatConfig(this, config).setReplaceAll(true))
    }

    /**
     * Neither setDefaultsAsync nor fetchAndActivate is awaited. Startup continues while both run,
     * and only the fetch result gets logged.
     */
    private fun initRemoteConfig() {
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setDefaultsAsync(com.atm.atm.prod.R.xml.remote_config_defaults)
        remoteConfig
            .fetchAndActivate()
            .addOnCompleteListener { task ->
                logRemoteConfigResult(task)
            }
    }

    private fun startLaunchTracking() {
        // The emitted false is ignored. The Single exists so that the preference reads and writes
        // in the success callback run on an io thread rather than the main thread.
        val flagObservable = Single.defer { Single.just(false) }.subscribeOn(Schedulers.io())

        val disposable =
            flagObservable.subscribe({ _ ->
                // increment the launch counter
                val launchCount = getIntegerPreference(this, "launch_count")
                    ?: 0
                saveIntPreference(this, "launch_count", launchCount + 1)

                // Unlike the first-launch flags, these two are written on every launch.
                saveBooleanPreference(this, "data_vault_can_show_device_auth", true)

                saveBooleanPreference(
                    this,
                    "has_user_seen_location_restore_modal_this_session",
                    false,
                )

                if (launchCount == 0) {
                    saveBooleanPreference(
                        this,
                        "visited_data_dating",
                        false,
                    )
                    saveBooleanPreference(
                        this,
                        "has_seen_intro_tutorial",
                        false,
                    )
                }
            }) {
                // Failures are only reported. The counter is not retried.
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        // Added so that onTerminate can dispose it with the rest.
        disposables.add(disposable)
    }

    fun getApplicationId(): String {
        return "com.atm.atm.prod"
    }

    fun getAppId(): String {
        return "YOUR_APP_ID"
    }

    /**
     * M2MBeaconMonitor.g is given this application and the listener before the other monitor calls
     * are made.
     */
    fun initLocationBeacons() {
        M2MBeaconMonitor.g(this, "YOUR_INMARKET_APP_KEY", m2mListener)
        M2MBeaconMonitor.v(2131231221)
        M2MBeaconMonitor.x(true)

        // Notification channels exist only from API 26, which is VERSION_CODES.O, so the channel
        // is created only on devices at that level or higher.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val notificationManager =
                this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel("Location Rewards", "Location Rewards", importance)
            mChannel.description = "Location Based Rewards"
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            mChannel.enableVibration(true)
            // Android reads this array as alternating off and on durations in milliseconds,
            // starting with an off period. Here that is a 100 ms wait, 200 ms of vibration, 300 ms
            // off, and so on through nine values.
            mChannel.vibrationPattern =
                longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            notificationManager.createNotificationChannel(mChannel)
        }

        // This checks the app's target SDK, not the device's SDK as the check above does. The
        // string passed here is the same id the channel was created with.
        if (applicationInfo.targetSdkVersion >= 26) {
            M2MBeaconMonitor.u("Location Rewards")
        }

        // M2MBeaconMonitor.z is called only when LocationSettingsHelper reports that location is
        // enabled.
        if (LocationSettingsHelper.isLocationEnabled(this)) {
            M2MBeaconMonitor.z()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Adjoe also runs in a separate process of this app. That process stops here, so it never
        // builds the component or starts any SDK.
        if (Adjoe.isAdjoeProcess()) {
            return
        }

        // Must come before everything below. atmDatabase and both repositories are read later in
        // this method and have to be injected first.
        appComponent = createAppComponent(this)
        appComponent.inject(this)

        NotificationChannels.ensureUpdatesChannel(this)

        this.configureBraze()

        this.initTracking()
        this.initRemoteConfig()
        this.initErrorHandler()
        this.initFontProvider()
        this.startLaunchTracking()
        this.initEnvironment()
        this.fetchAppSetId()
        this.initLocationBeacons()

        // Registered as an activity lifecycle callback. Its timeout is updated later, whenever
        // getSessionTimeout delivers a value.
        val sessionTimeoutTracker = SessionTimeoutTracker(this)

        this.registerLifecycleCallback(sessionTimeoutTracker)

        // The advertising id is fetched only when the database is open. A successful result is
        // ignored here, and a failure is reported wrapped in CouldNotFetchAdvertisingId.
        if (atmDatabase.isOpen) {
            val disposable =
                advertisingIdRepository.getAdvertisingIdSingle().subscribe(
                    { },
                    {
                        FirebaseCrashlytics.getInstance().recordException(
                            CouldNotFetchAdvertisingId(it),
                        )
                    },
                )
            disposables.add(disposable)
        }

        // Unlike the advertising-id fetch, this subscription does not depend on the database being
        // open. A failure is wrapped in CouldNotFetchAppSettingsModel before it is recorded.
        val disposable =
            appSettingsRepository.getSessionTimeout().subscribe(
                { sessionTimeout ->
                    sessionTimeoutTracker.setSessionTimeout(sessionTimeout)
                },
                {
                    FirebaseCrashlytics.getInstance().recordException(
                        CouldNotFetchAppSettingsModel(it),
                    )
                },
            )

        disposables.add(disposable)
    }

    /**
     * Android calls onTerminate only in emulated processes, never on production devices. On a
     * device, the disposables therefore live until the process is killed.
     */
    override fun onTerminate() {
        super.onTerminate()
        disposables.dispose()
    }

    private val extras: MutableMap<String, Any> = LinkedHashMap<String, Any>()

    /**
     * Converts the fixed "production" flavor and sets it on the OfferPortal factory's shared
     * instance.
     */
    private fun initEnvironment() {
        val section = ATMOffersFlavorConverter().toFlavor("production")
        OfferPortal.factory.getInstance().setFlavor(this, section)
    }

    // Logs RxJava errors that have no subscriber to receive them and reports them to Crashlytics
    private fun initErrorHandler() {
        // Undeliverable errors are unwrapped to their cause. I/O and interrupted errors are logged
        // and then dropped. Every other throwable is logged and also sent to Crashlytics.
        RxJavaPlugins.setErrorHandler { error ->
            val e = if (error is UndeliverableException) error.cause ?: error else error
            // Without a handler, RxJava rethrows undeliverable errors and crashes the app. For
            // example, an IOException reported after its subscriber was disposed arrives wrapped,
            // is unwrapped here, is logged, and is then dropped.
            AppLog.error("ATMApplication", "Error: ${e.message}")

            val isIoException = e is IOException
            if (isIoException) {
                return@setErrorHandler
            }
            val isSocketException = e is SocketException
            if (isSocketException) {
                return@setErrorHandler
            }
            val isInterruptedException = e is InterruptedException
            if (isInterruptedException) {
                return@setErrorHandler
            }

            // Null-pointer and illegal-argument errors, illegal-state errors and all other
            // remaining types each end in a single recordException call.
            val isImportant = e is NullPointerException || e is IllegalArgumentException
            if (isImportant) {
                FirebaseCrashlytics.getInstance().recordException(e)
                return@setErrorHandler
            }
            if (e is IllegalStateException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                return@setErrorHandler
            } else {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private fun registerLifecycleCallback(sessionTimeoutTracker: SessionTimeoutTracker) {
        registerActivityLifecycleCallbacks(sessionTimeoutTracker)
    }

    /**
     * A nested class, so it holds no reference to the application. onFragmentPreCreated runs
     * before the fragment's own onCreate, which means fields are injected before the fragment can
     * read them. Only fragments implementing ActionButtonListener are injected.
     */
    class FragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentPreCreated(
            fragmentManager: FragmentManager,
            fragment: Fragment,
            savedInstanceState: Bundle?,
        ) {
            if (fragment is ActionButtonListener) {
                AndroidSupportInjection.inject(fragment)
            }
        }
    }
}
