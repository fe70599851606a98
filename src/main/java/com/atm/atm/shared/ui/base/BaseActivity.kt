/*
 * Hosts the app's screens as fragments in the content_frame container and gives every subclass
 * shared navigation, error display, info modals, keyboard listening and a fixed font scale. Each
 * navigation method first reads the names of the back-stack entries and either returns to an entry
 * with the same tag or builds a new transaction with animations chosen from a FragmentTransition
 * and a ViewMode. handleError records every throwable, maps it to a network error, and either
 * publishes an event and starts LogoutActivity or shows an alert dialog. viewModelFactory must be
 * assigned before handleError first reads eventPublisherViewModel. The layout holding
 * content_frame must be set before any navigation or keyboard call.
 */
package com.atm.atm.shared.ui.base

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.transition.TransitionInflater
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
import android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.features.dashboard.activities.ShareButtonVariant
import com.atm.atm.features.dashboard.fragments.ATMInfoModalContentModel
import com.atm.atm.features.dashboard.fragments.ATMInfoModalType
import com.atm.atm.features.dashboard.fragments.InfoModalFragment
import com.atm.atm.features.splash.activities.LogoutActivity
import com.atm.atm.prod.R
import com.atm.atm.shared.data.networking.exceptions.InvalidAuthToken
import com.atm.atm.shared.data.networking.exceptions.Maintenance
import com.atm.atm.shared.data.networking.exceptions.NoInternet
import com.atm.atm.shared.data.networking.exceptions.Unauthorized
import com.atm.atm.shared.util.AppLog
import com.atm.atm.shared.util.KeyboardUtil
import app.ui.util.dpToPx
import com.google.firebase.crashlytics.FirebaseCrashlytics
import analytics.AnalyticsTracker
import common.CommonActivity
import networking.errors.toNetworkError
import app.util2.shareText
import java.net.SocketTimeoutException
import io.reactivex.exceptions.CompositeException

/**
 * Abstract base that subclasses extend to get fragment navigation into content_frame, error
 * dialogs and status bar styling; it adds no abstract members of its own.
 */
abstract class BaseActivity : CommonActivity() {
    companion object {}

    /**
     * Must be assigned before eventPublisherViewModel is first read, or the lazy getter fails with
     * an uninitialized lateinit error.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first access and then reused for the activity's lifetime, bound to this activity.
     */
    val helper: AnalyticsTracker by lazy {
        AnalyticsTracker(this)
    }

    /**
     * Built on the first setKeyboardEnabled call; the cast to ViewGroup fails if content_frame is
     * not in the current layout at that moment.
     */
    private val keyboardUtil: KeyboardUtil by lazy {
        KeyboardUtil(
            this,
            findViewById<View>(R.id.content_frame) as ViewGroup,
            lifecycle
        )
    }

    /**
     * Scoped to this activity through ViewModelProvider, so each handleError call publishes
     * through the same instance.
     */
    open val eventPublisherViewModel: EventPublisherViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory,
        ).get(EventPublisherViewModel::class.java)
    }

    /**
     * Gives the fragment that findFragmentById returns for content_frame, or null when the
     * container holds none.
     */
    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(
            R.id.content_frame
        )

    fun setKeyboardEnabled(enabled: Boolean) {
        keyboardUtil.setListening(enabled)
    }

    /**
     * Bundles the arguments of navigate; fragmentTransaction holds the ViewMode that navigate(nav)
     * passes as transactionBehavior.
     */
    data class Nav(
        val fragment: Fragment,
        val tag: String,
        val addToBackStack: Boolean = true,
        val transition: FragmentTransition = FragmentTransition.None,
        val fragmentTransaction: ViewMode = ViewMode.Expanded,
        val transitionView: View? = null
    )

    /**
     * Swaps in newFragment with a shared-element animation on sharedView, unless the tag is
     * already on the back stack, in which case it only returns to that entry.
     */
    fun navigateWithTransition(
        previousFragment: Fragment?,
        newFragment: Fragment,
        tag: String,
        addToBackStack: Boolean,
        sharedView: View,
        transitionId: Int = R.transition.default_transition
    ) {

        /**
         * Names are read in stack order, bottom first; entries added without a name show up as
         * null and never match tag.
         */
        val fragmentTags = arrayListOf<String?>().apply {
            val fragmentCount = supportFragmentManager.backStackEntryCount
            for (index in 0 until fragmentCount) {
                add(supportFragmentManager.getBackStackEntryAt(index).name)
            }
        }
        fragmentTags.forEach { _tag ->
            if (_tag == tag) {
                // Flag 0 keeps the matching entry, so for a stack [A, B, C] and tag B this pops
                // only C and shows B again; newFragment is then discarded and no transitions are
                // set.
                supportFragmentManager.popBackStack(tag, 0)
                return
            }
        }


        /**
         * Only the shared element animates: both fragments get the transition from transitionId
         * for it, while the previous fragment's exit and the new fragment's enter use the
         * platform's no_transition.
         */
        previousFragment?.sharedElementReturnTransition = TransitionInflater.from(this).inflateTransition(transitionId)
        previousFragment?.exitTransition = TransitionInflater.from(this).inflateTransition((android.R.transition.no_transition))
        newFragment.sharedElementEnterTransition = TransitionInflater.from(this).inflateTransition(transitionId)
        newFragment.enterTransition = TransitionInflater.from(this).inflateTransition((android.R.transition.no_transition))
        supportFragmentManager.beginTransaction().run {
            replace(R.id.content_frame, newFragment, tag)
            if (addToBackStack) {
                addToBackStack(tag)
            }
            // The view's transitionName is the name the new fragment's view must carry for the
            // shared element to be matched.
            addSharedElement(sharedView, sharedView.transitionName)
            commit()
        }
    }

    /**
     * Does nothing when shareStr is null; Alternate shares the string as given, Default inserts it
     * into the app's share blurb first.
     */
    fun shareApp(shareStr: String?, type: ShareButtonVariant) {
        shareStr?.let {
            val text = when (type) {
                ShareButtonVariant.Alternate -> shareStr
                ShareButtonVariant.Default -> getString(R.string.hey_im_using_atm_and_earn_money_blurb, shareStr)
            }
            this.shareText(text)
        }
    }

    /**
     * Only the mobile number, gender and birthday types open a modal here; any other type returns
     * without effect.
     */
    fun showInfoModal(infoType: ATMInfoModalType) {
        when (infoType) {
            is ATMInfoModalType.MobileNumberInfoModal -> showMobileNumberInfoModal()
            is ATMInfoModalType.GenderInfoModal -> showGenderInfoModal()
            is ATMInfoModalType.BirthdayInfoModal -> showBirthdayInfoModal()
            // The other modal types are shown by the screens that own them.
            else -> {}
        }
    }

    /**
     * Every throwable is sent to Crashlytics first, whatever branch follows, then sorted by the
     * network error type that toNetworkError gives for it.
     */
    open fun handleError(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)

        when (throwable.toNetworkError()) {
            is Unauthorized -> {
                // Each logout case publishes its event before starting LogoutActivity and passes
                // the original throwable inside the new error object.
                eventPublisherViewModel.publishEvent("logout_unauthorized")
                LogoutActivity.startWithNetworkError(this, Unauthorized(throwable))
            }
            is InvalidAuthToken ->  {
                eventPublisherViewModel.publishEvent("logout_ivalid_auth_token")
                LogoutActivity.startWithNetworkError(this, InvalidAuthToken(throwable))
            }
            is Maintenance -> {
                eventPublisherViewModel.publishEvent("logout_maintenance")
                LogoutActivity.startForMaintenance(this, Maintenance(throwable))
            }
            is NoInternet -> {
                // A socket timeout cause only publishes "timed_out" and shows no dialog; any other
                // NoInternet cause shows the connection dialog.
                val causeException = throwable.cause
                if (causeException is SocketTimeoutException) {
                    eventPublisherViewModel.publishEvent("timed_out")
                } else {
                    eventPublisherViewModel.publishEvent("no_internet_alert_dialog")
                    val builder = AlertDialog.Builder(this).apply {
                        setTitle(getString(R.string.problem_connecting))
                        setMessage(
                            getString(
                                R.string.check_your_internet_connection_and_try_again
                            )
                        )
                        setPositiveButton(
                            getString(R.string.dismiss)
                        ) { di, i -> di.dismiss() }
                        setCancelable(true)
                    }

                    builder.show()
                }
            }
            else -> {
                // For an RxJava CompositeException only the first inner exception is shown and
                // recorded, wrapped as BaseActivityUnexpectedErrorException, on top of the record
                // made at the start of handleError.
                val compositeException = throwable as? CompositeException
                if (compositeException != null) {
                    val firstException = compositeException.exceptions.first()
                    FirebaseCrashlytics.getInstance().recordException(BaseActivityUnexpectedErrorException(firstException.localizedMessage ?: ""))
                    AppLog.log("BaseActivity", compositeException.localizedMessage)
                    // Logs one line per stack frame of the composite exception itself, not of its
                    // inner exceptions.
                    compositeException.stackTrace.forEach {
                        AppLog.log("BaseActivity", "Stacktrace Element: $it")
                    }
                    val builder = AlertDialog.Builder(this).apply {
                        setTitle(getString(R.string.unexpected_error))
                        setMessage(firstException.localizedMessage)
                        setPositiveButton(
                            getString(R.string.dismiss)
                        ) { di, i -> di.dismiss() }
                        setCancelable(true)
                    }

                    builder.show()
                } else {
                    val localizedMessage = throwable.localizedMessage
                    // A null message or one containing "Job was cancelled" ends here silently: no
                    // dialog, no log and no second record. A message such as "Timeout" falls to
                    // the dialog branch.
                    if (localizedMessage == null || localizedMessage.contains("Job was cancelled"))
                    else {
                        FirebaseCrashlytics.getInstance().recordException(BaseActivityUnexpectedErrorException(throwable.localizedMessage ?: ""))
                        AppLog.log("BaseActivity", throwable.localizedMessage)
                        throwable.stackTrace.forEach {
                            AppLog.log("BaseActivity", "Stacktrace Element: $it")
                        }
                        val builder = AlertDialog.Builder(this).apply {
                            setTitle(getString(R.string.unexpected_error))
                            setMessage(throwable.localizedMessage)
                            setPositiveButton(
                                getString(R.string.dismiss)
                            ) { di, i -> di.dismiss() }
                            setCancelable(true)
                        }

                        builder.show()
                    }
                }
            }
        }
    }

    /**
     * A null title or message falls back to the generic error title or the "try again later" text.
     */
    fun showErrorModal(
        title: String? = null,
        message: String? = null,
    ) {
        val builder = AlertDialog.Builder(this).apply {
            setTitle(title ?: getString(R.string.error))
            setMessage(message ?: getString(R.string.temporarily_unable_to_complete_your_request_try_again_later))
            setPositiveButton(
                getString(R.string.dismiss)
            ) { di, i -> di.dismiss() }
            setCancelable(true)
        }
        builder.show()
    }

    /**
     * Opens the birthday explainer as a Compact fragment added over the current screen, so the
     * screen below stays in place and back removes only the modal.
     */
    private fun showBirthdayInfoModal() {
        val model = ATMInfoModalContentModel(
            infoModalType = ATMInfoModalType.BirthdayInfoModal,
            headerText = resources.getString(R.string.date_of_birth),
            bodyText = resources.getString(R.string.dob_info_blurb),
            closeModalText = resources.getString(R.string.dismiss),

            // Drawable resource id
            imageResourceId = 2131231585,
            overrideImageWidthInPixels = dpToPx(200f, resources),
            overrideImageHeightInPixels = dpToPx(200f, resources)
        )

        // The shared tag means that if any info modal is already on the back stack, navigate
        // returns to it rather than adding this one.
        navigate(InfoModalFragment.newInstance(model),
            "ATMInfoModalFragment", addToBackStack = true, transition = FragmentTransition.SlideInBottom,
            transactionBehavior = ViewMode.Compact,
        )
    }

    /**
     * Same layout as the birthday modal, with the gender header and blurb.
     */
    private fun showGenderInfoModal() {
        val model = ATMInfoModalContentModel(
            infoModalType = ATMInfoModalType.GenderInfoModal,
            headerText = resources.getString(R.string.gender),
            bodyText = resources.getString(R.string.gender_info_blurb),
            closeModalText = resources.getString(R.string.dismiss),
            // Drawable resource id
            imageResourceId = 2131231585,
            overrideImageWidthInPixels = dpToPx(200f, resources),
            overrideImageHeightInPixels = dpToPx(200f, resources)
        )

        navigate(InfoModalFragment.newInstance(model),
            "ATMInfoModalFragment", addToBackStack = true, transition = FragmentTransition.SlideInBottom,
            transactionBehavior = ViewMode.Compact
            )
    }

    /**
     * Same layout as the birthday modal, with the mobile number header and blurb.
     */
    private fun showMobileNumberInfoModal() {
        val model = ATMInfoModalContentModel(
            infoModalType = ATMInfoModalType.MobileNumberInfoModal,
            headerText = resources.getString(R.string.mobile_number),
            bodyText = resources.getString(R.string.mobile_info_blurb),
            closeModalText = resources.getString(R.string.dismiss),

            // Drawable resource id
            imageResourceId = 2131231585,
            overrideImageWidthInPixels = dpToPx(200f, resources),
            overrideImageHeightInPixels = dpToPx(200f, resources)
        )

        navigate(InfoModalFragment.newInstance(model),
                "ATMInfoModalFragment", addToBackStack = true, transition = FragmentTransition.SlideInBottom,
                transactionBehavior = ViewMode.Compact,
            )

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        AppLog.log("BaseActivity", "onOptionsItemSelected")
        val id: Int = item.itemId

        return when (id) {
            // The toolbar Up button is handled as a back press and reported as consumed; other
            // items go to the superclass.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Run on every resume, so a system font size change made while the app was in the background
     * is overridden again before the screen is shown.
     */
    override fun onResume() {
        super.onResume()
        resetFontScale()
    }

    /**
     * Sets fontScale to 1 on the resources' own configuration object and makes scaledDensity equal
     * density, so sp sizes render like dp. For density 2.75, scaledDensity becomes 1.0 × 2.75 =
     * 2.75 whatever the user's text-size setting.
     */
    private fun resetFontScale() {
        val configuration: Configuration = resources.configuration
        configuration.fontScale = 1.0f

        val metrics: DisplayMetrics = resources.displayMetrics
        val wm: WindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Refreshes the metrics from the default display before scaledDensity is derived from
        // density.
        wm.defaultDisplay.getMetrics(metrics)
        metrics.scaledDensity = configuration.fontScale * metrics.density

        baseContext.applicationContext
                .createConfigurationContext(configuration)

        // Copies the adjusted metrics into the base context's resources, which the views of this
        // activity read when they size text.
        baseContext.resources.displayMetrics.setTo(metrics)
    }

    /**
     * Always makes the status bar transparent. On API 30 and up it only lets content draw behind
     * the system bars, and isLight has no effect there.
     */
    fun updateStatusBarAppearance(isLight: Boolean) {
        window.statusBarColor = Color.TRANSPARENT

        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(false)
        } else {
            window.run {
                clearFlags(FLAG_TRANSLUCENT_STATUS)
                addFlags(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // Below API 30, isLight false sets the light-status-bar flag together with
                // layout-fullscreen; isLight true clears all system UI visibility flags to 0.
                decorView.systemUiVisibility = if (!isLight) {
                    SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                } else {
                    0
                }
            }
        }
    }

    /**
     * Unlike navigate, a tag already on the back stack is popped together with everything above
     * it, and a new instance is then pushed. For [A, B, C] and tag B the stack becomes [A], then
     * the new B is added.
     */
    open fun navigateAndPop(
        fragment: Fragment,
        tag: String,
        addToBackStack: Boolean = true,
        transition: FragmentTransition = FragmentTransition.SlideFromRight,
        transactionBehavior: ViewMode = ViewMode.Expanded,
        containerId: Int? = null
    ) {

        val fragmentTags = arrayListOf<String?>().apply {
            val fragmentCount = supportFragmentManager.backStackEntryCount
            for (index in 0 until fragmentCount) {
                add(supportFragmentManager.getBackStackEntryAt(index).name)
            }
        }
        // The list is read before any pop runs, so every entry whose name equals tag triggers its
        // own pop request.
        fragmentTags.forEach { _tag ->
            if (_tag == tag) {
                // Pop back to the entry with this tag, including it.
                supportFragmentManager.popBackStack(tag, 1)
            }
        }


        supportFragmentManager.beginTransaction().run {

            if (addToBackStack) {
                addToBackStack(tag)
            }
            // setCustomAnimations takes enter, exit, popEnter and popExit in that order, so the
            // last two run when this entry is popped.
            when (transition) {
                FragmentTransition.SlideInBottomShort -> {
                    setCustomAnimations(
                        R.anim.slide_in_bottom_short, R.anim.fade_out,
                        R.anim.transform_from_card, R.anim.slide_out_bottom
                    )
                }
                FragmentTransition.Fade -> {
                    setCustomAnimations(
                        R.anim.fade_in, R.anim.fade_out,
                        R.anim.fade_in, R.anim.fade_out
                    )
                }
                FragmentTransition.SlideInBottom -> {
                    setCustomAnimations(
                        R.anim.slide_in_bottom, R.anim.fade_out,
                        R.anim.fade_in, R.anim.slide_out_bottom
                    )
                }
                FragmentTransition.None -> {
                }
                FragmentTransition.SlideFromLeft -> {
                    setCustomAnimations(
                        R.anim.slide_from_left, R.anim.slide_exit_to_right,
                        R.anim.slide_from_right, R.anim.slide_exit_to_left
                    )
                }
                FragmentTransition.SlideFromRight -> {
                    setCustomAnimations(
                        R.anim.slide_from_right, R.anim.slide_exit_to_left,
                        R.anim.slide_from_left, R.anim.slide_exit_to_right
                    )
                }
            }

            // Expanded replaces whatever is in the container; Compact adds on top and leaves the
            // fragments below attached.
            when (transactionBehavior) {
                ViewMode.Expanded -> {
                    replace(containerId ?: R.id.content_frame, fragment, tag)
                }
                ViewMode.Compact -> {
                    add(containerId ?: R.id.content_frame, fragment, tag)
                }
            }

            // With an empty back stack the commit allows state loss, so it does not throw if the
            // activity has already saved its state; otherwise a plain commit is used, which does
            // throw in that case.
            if (supportFragmentManager.backStackEntryCount == 0) {
                commitAllowingStateLoss()
            } else {
                commit()
            }
        }
    }

    /**
     * Returns to an existing entry with the same tag instead of stacking a duplicate; only when no
     * entry matches is the new fragment committed.
     */
    open fun navigate(
        fragment: Fragment,
        tag: String,
        addToBackStack: Boolean = true,
        transition: FragmentTransition = FragmentTransition.SlideFromRight,
        transactionBehavior: ViewMode = ViewMode.Expanded,
        containerId: Int? = null
    ) {

        val fragmentTags = arrayListOf<String?>().apply {
            val fragmentCount = supportFragmentManager.backStackEntryCount
            for (index in 0 until fragmentCount) {
                add(supportFragmentManager.getBackStackEntryAt(index).name)
            }
        }
        fragmentTags.forEach { _tag ->
            if (_tag == tag) {
                // Flag 0 keeps the matching entry on top; the passed fragment is never used in
                // that case.
                supportFragmentManager.popBackStack(tag, 0)
                return
            }
        }
        // Clears any exit transition set on the current fragment, for example by
        // navigateWithTransition, so it does not run during this ordinary transaction.
        currentFragment?.exitTransition = null
        val fragmentTransaction =
            supportFragmentManager.beginTransaction()

        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag)
        }
        when (transition) {
            // Here SlideInBottomShort sets no animations, so it behaves like None; navigateAndPop
            // gives it its own animations.
            FragmentTransition.SlideInBottomShort -> {
            }
            FragmentTransition.Fade -> {
                fragmentTransaction.setCustomAnimations(
                    R.anim.fade_in, R.anim.fade_out,
                    R.anim.fade_in, R.anim.fade_out
                )
            }
            FragmentTransition.SlideInBottom -> {
                fragmentTransaction.setCustomAnimations(
                    R.anim.slide_in_bottom, R.anim.fade_out,
                    R.anim.fade_in, R.anim.slide_out_bottom
                )
            }
            FragmentTransition.None -> {
            }
            FragmentTransition.SlideFromLeft -> {
                fragmentTransaction.setCustomAnimations(
                    R.anim.slide_from_left, R.anim.slide_exit_to_right,
                    R.anim.slide_from_right, R.anim.slide_exit_to_left
                )
            }
            FragmentTransition.SlideFromRight -> {
                fragmentTransaction.setCustomAnimations(
                    R.anim.slide_from_right, R.anim.slide_exit_to_left,
                    R.anim.slide_from_left, R.anim.slide_exit_to_right
                )
            }
        }

        when (transactionBehavior) {
            ViewMode.Expanded -> {
                fragmentTransaction.replace(containerId ?: R.id.content_frame, fragment, tag)
            }
            ViewMode.Compact -> {
                fragmentTransaction.add(containerId ?: R.id.content_frame, fragment, tag)
            }
        }

        // Same commit rule as navigateAndPop: state loss is allowed only while the back stack is
        // still empty.
        if (supportFragmentManager.backStackEntryCount == 0) {
            fragmentTransaction.commitAllowingStateLoss()
        } else {
            fragmentTransaction.commit()
        }
    }

    /**
     * Always targets content_frame, because containerId is passed as null; transitionView is not
     * passed on.
     */
    open fun navigate(nav: Nav) {
        navigate(
            fragment = nav.fragment,
            tag = nav.tag,
            addToBackStack = nav.addToBackStack,
            transition = nav.transition,
            transactionBehavior = nav.fragmentTransaction,
            containerId = null
        )
    }
}
