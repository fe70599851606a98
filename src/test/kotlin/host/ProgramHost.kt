package host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.date.DateAdapter
import app.graphql.CreateUserMutation
import app.graphql.RegistrationCompleteMutation
import app.graphql.UserQuery
import app.graphql.input.CreateUserInput
import app.graphql.input.DateTimeScalars
import app.graphql.input.Phone
import app.graphql.input.RegistrationCompleteInput
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.atm.atm.features.splash.activities.SplashScreenActivity
import com.atm.atm.shared.data.db.ATMDatabase
import com.braze.Braze
import com.atm.atm.shared.data.networking.models.User
import java.io.File
import java.time.Duration
import java.util.UUID
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * The Android host's part of a run: the application is the one Robolectric created from the
 * manifest; this launches the launcher activity that the package manager names, follows each
 * activity that the current one starts, and reads what the final screen shows.
 */
object ProgramHost {
    /**
     * Starts the stand-ins of the app's servers on loopback and points the app's settings at them;
     * runs before the application is created. [fresh]: new ones even where another test class started them already.
     */
    fun startServers(fresh: Boolean = false) {
        if (!fresh && System.getProperty("atm.graphqlUrl") != null) return
        val app = apistandin.AppApiStandIn().also { it.start() }
        val offers = apistandin.OffersApiStandIn().also { it.start() }
        System.setProperty("atm.graphqlUrl", app.server.url)
        System.setProperty("atm.offersGraphqlUrl", offers.server.url)
        System.setProperty("atm.ipLookupUrl", app.server.ipLookupUrl)
        // Braze's SDK endpoint: loopback too (the stand-in has no Braze API, so its calls fail here, not at Braze)
        System.setProperty("atm.brazeEndpoint", app.server.ipLookupUrl)
        servers = app.server to offers.server
        appApi = app
        offersApi = offers
    }

    /** The app API's stand-in that this class loader started last, to credit its users. */
    var appApi: apistandin.AppApiStandIn? = null

    /** The offers API's stand-in that this class loader started last, to add offers to. */
    var offersApi: apistandin.OffersApiStandIn? = null

    /** The app API's and the offers API's stand-in servers that this class loader started, if it did. */
    var servers: Pair<apistandin.StandInServer, apistandin.StandInServer>? = null

    /**
     * Compose's main dispatcher lives as long as the JVM; Robolectric drops the main looper's messages
     * after each test, and with them the run the dispatcher had scheduled, so it would wait for it forever.
     */
    fun composeRunsAgain() = AndroidUiDispatcher.Main[ContinuationInterceptor]!!.let { dispatcher ->
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")
            .forEach { dispatcher.javaClass.getDeclaredField(it).apply { isAccessible = true }.setBoolean(dispatcher, false) }
    }

    /** ATMDatabase keeps the app's database for the whole JVM (Robolectric reuses it); a later test's application opens its own. */
    fun closeDatabase() = ATMDatabase::class.java.getDeclaredField("instance").run {
        // The screens' work ends with their activities, before the next test's application starts; destroy removes each
        // activity's window, as a device does, and the compositions in it end with it.
        launched.onEach { runCatching { it.pause().stop().destroy() } }.clear()
        // Braze too keeps its instance, on the first application's files, for the whole JVM: its work went on into later
        // tests and could hang their main thread; a device's next process starts a Braze of its own.
        Braze.Companion::class.java.getMethod("clearInstance\$android_sdk_base_release").invoke(Braze.Companion)
        isAccessible = true
        (get(null) as ATMDatabase?)?.close()
        set(null, null)
    }

    /** A device has an Android id from its first boot; Robolectric's settings start without one. */
    fun setUpDevice() {
        val resolver = ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver
        if (Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, UUID.randomUUID().toString().take(16))
        }
        // Animations off, as a device's developer options allow: a looping animation (the home screen's
        // skeletons and tiles) would otherwise ask for frames without end, and idling never ends.
        Settings.Global.putFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    /** A client of the app API's stand-in, acting as the user whose [token] it is. */
    fun client(token: String? = null) = ApolloClient.Builder().serverUrl(System.getProperty("atm.graphqlUrl")!!)
        .addCustomScalarAdapter(DateTimeScalars.dateTimeType, DateAdapter)
        .apply { token?.let { addHttpHeader("Authorization", it) } }.build()

    /**
     * Signs a new user up and completes the registration on the API's stand-in, lets [prepare] act
     * as that user there, then stores the user as the app does after a sign-in.
     */
    fun signIn(email: String = "user${System.nanoTime()}@example.com", prepare: suspend ApolloClient.() -> Unit = {}) = runBlocking {
        setUpDevice()
        val created = client().mutation(
            CreateUserMutation(CreateUserInput(Optional.Absent, Phone(1, "5550100"), email, "secret1", Optional.Absent))
        ).execute().dataAssertNoErrors.createUser!!.user.userFragment
        val signedIn = client(created.token)
        signedIn.mutation(RegistrationCompleteMutation(RegistrationCompleteInput())).execute()
        signedIn.prepare()
        val user = signedIn.query(UserQuery()).execute().dataAssertNoErrors.user!!.userFragment
        withContext(Dispatchers.IO) {
            ATMDatabase.getDatabase(ApplicationProvider.getApplicationContext()).placementDao
                .insertUserSync(User(user).apply { token = created.token })
        }
        created.token!!
    }

    /**
     * Launches the launcher activity and follows the activities it starts, until none was started
     * for [quietMillis] or [timeoutMillis] passed; returns the last one.
     */
    fun start(launch: Intent? = null, quietMillis: Long = 5_000, timeoutMillis: Long = 30_000): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        setUpDevice()
        val intent = launch ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        var activity = launchActivity(intent)
        val deadline = System.currentTimeMillis() + timeoutMillis
        var lastStart = System.currentTimeMillis()
        // the splash always hands on to another screen, however long its user load takes
        while (System.currentTimeMillis() < deadline &&
            (System.currentTimeMillis() - lastStart < quietMillis || activity is SplashScreenActivity)) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(activity).nextStartedActivity
            // a system screen (no component of this app, such as the lock screen's credential check) stays the system's
            if (next?.component != null) {
                activity = launchActivity(next)
                lastStart = System.currentTimeMillis()
            } else {
                Thread.sleep(20)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private val launched = mutableListOf<ActivityController<Activity>>()

    @Suppress("UNCHECKED_CAST")
    private fun launchActivity(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).also { launched += it }.setup().get()
    }

    /** [view] and every view under it. */
    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** [view], scrolled to as a person would, once they can tap it: shown, with a height, and wholly inside the window. */
    fun <V : View> reachable(view: V?): V = view!!.apply {
        shadowOf(Looper.getMainLooper()).idle()
        requestRectangleOnScreen(Rect(0, 0, width, height), true)
        val seen = Rect()
        check(isShown && height > 0 && getGlobalVisibleRect(seen) && seen.height() == height && seen.width() == width) { "$this can't be reached" }
    }

    /** Texts of the visible views of the activity's window (or of [root], such as a popup's), Compose texts included, in drawing order. */
    fun visibleTexts(activity: Activity, root: View = activity.window.decorView): List<String> {
        val texts = mutableListOf<String>()
        collect(root, texts)
        return texts
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, texts)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }

    private fun collect(node: SemanticsNode, texts: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text.isNotBlank()) texts += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotBlank()) texts += it.text }
        node.children.forEach { collect(it, texts) }
    }

    /** Draws the activity's window into a PNG file. */
    fun screenshot(activity: Activity, file: File): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun roots(view: View): List<ViewRootForTest> = (listOfNotNull(view as? ViewRootForTest)) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList())

    /** Runs the main thread, laying out Compose as a drawn frame would, until [done] or 20 s; returns [done]. */
    @OptIn(ExperimentalComposeUiApi::class)
    fun waitUntil(activity: Activity, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
            Thread.sleep(20)
        }
        return done()
    }

    /** Taps the [nth] Compose button under [root] that shows [text] (or an icon described so), once it shows and is enabled. */
    fun tap(activity: Activity, text: String, root: () -> View? = { activity.window.decorView }, nth: Int = 0) {
        fun nodes(n: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(n.takeIf { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true || it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true }) + n.children.flatMap { nodes(it) }
        fun button() = root()?.let(::roots)?.flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            ?.mapNotNull { node -> generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }
            ?.getOrNull(nth)?.takeIf { SemanticsProperties.Disabled !in it.config }
        check(waitUntil(activity) { button() != null }) { "nothing enabled shows \"$text\"" }
        button()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Scrolls the last scrollable Compose list of the activity's window as far down as it goes, as a swipe would. */
    fun scrollToEnd(activity: Activity) {
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        roots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .last { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 100_000f)
    }
}
