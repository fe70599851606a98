/*
 * Base activity that moves between fragments, styles the status bar, pins the font scale and shows
 * errors as dialogs. Callers build a Nav and pass it to navigate, which forwards to navigateTo.
 * navigateTo either pops back to an existing back stack entry with the same tag, or builds one
 * transaction that sets animations and adds or replaces a fragment in a container. showError
 * reports each throwable, then maps it to a network error to choose between showing nothing, a
 * no-internet dialog and a generic error dialog. BaseFragment subclasses reach the status bar and
 * error handling through their hosting activity.
 */
package app.navigation

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.network.errors.toNetworkError
import app.ui.util.LogFacade
import com.atm.sdk.offers.activities.ATMOffersActivity
import com.atm.sdk.shared.data.networking.exceptions.Maintenance
import com.atm.sdk.shared.data.networking.exceptions.NoInternet
import com.atm.sdk.shared.data.networking.exceptions.Unauthorized
import com.atm.atm.shared.util.KeyboardUtil
import offers.R
import offers.OffersIds
import io.reactivex.exceptions.CompositeException

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Built on first access; it casts the view with id OffersIds.fragmentContainer to ViewGroup,
     * so that view must exist by then.
     */
    private val keyboardUtil: KeyboardUtil by lazy {
        KeyboardUtil(this, findViewById<View>(OffersIds.fragmentContainer) as ViewGroup, lifecycle)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        LogFacade.d("BaseActivity", "onOptionsItemSelected")
        // The toolbar up button arrives as android.R.id.home. It is consumed and handled like a
        // back press, and other items go to the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the fixed font scale is applied again each time the activity
        // returns to the foreground.
        resetFontScale()
    }

    /**
     * Forces a font scale of 1.0 so text ignores the system font size setting. scaledDensity
     * becomes 1.0 × density (density 2.75 gives scaledDensity 2.75), and the result is copied into
     * the base context's display metrics.
     */
    private fun resetFontScale() {
        val config = resources.configuration
        config.fontScale = 1.0f
        val metrics = resources.displayMetrics
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Refreshes the metrics from the default display before scaledDensity is overwritten.
        wm.defaultDisplay.getMetrics(metrics)
        metrics.scaledDensity = config.fontScale * metrics.density
        baseContext.applicationContext.createConfigurationContext(config)
        baseContext.resources.displayMetrics.setTo(metrics)
    }

    /**
     * Always makes the status bar transparent. On API 30 and above it only lets content draw
     * behind system bars and does not read lightStatusBar. Below that, true clears all system UI
     * flags, and false sets the light-status-bar and layout-fullscreen flags.
     */
    fun applyStatusBarStyle(lightStatusBar: Boolean) {
        window.statusBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.decorView.systemUiVisibility = if (lightStatusBar) {
                0
            } else {
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }
    }

    open fun navigateTo(
        fragment: Fragment,
        tag: String,
        addToBackStack: Boolean,
        transition: Transition,
        transactionBehavior: TransactionBehavior,
        @IdRes containerId: Int?,
    ) {
        // Pop back to the entry if the tag is already on the back stack
        val stackEntryName: Iterable<String?> =
            (0 until supportFragmentManager.backStackEntryCount).map {
                supportFragmentManager.getBackStackEntryAt(it).name
            }

        // Tags act as back stack keys. With stack [A, B, C] and tag A, popBackStack with flag 0
        // removes C and B, leaving A on top. The passed fragment is then never added.
        if (stackEntryName.any { it == tag }) {
            supportFragmentManager.popBackStack(tag, 0)
            return
        }

        val currentFragment = currentFragment()
        // Clears the outgoing fragment's framework exit Transition; the custom animations set
        // below still apply.
        currentFragment?.exitTransition = null

        val transaction = supportFragmentManager.beginTransaction()

        if (addToBackStack) {
            // Names the entry with the tag so that the lookup above can find it later. Without
            // this, back does not undo the transaction.
            transaction.addToBackStack(tag)
        }

        when (transition) {
            Transition.None -> {
                // No animation
            }
            Transition.SlideLeft -> {
                // The four arguments are enter, exit, popEnter and popExit. SlideRight uses the
                // same four resources with the forward and pop pairs swapped.
                transaction.setCustomAnimations(
                    R.anim.slideInRight,
                    R.anim.slideOutLeft,
                    R.anim.slideInLeft,
                    R.anim.slideOutRight
                )
            }
            Transition.SlideRight -> {
                transaction.setCustomAnimations(
                    R.anim.slideInLeft,
                    R.anim.slideOutRight,
                    R.anim.slideInRight,
                    R.anim.slideOutLeft
                )
            }
            Transition.Fade -> {
                transaction.setCustomAnimations(
                    R.anim.fadeIn,
                    R.anim.fadeOut,
                    R.anim.fadeIn,
                    R.anim.fadeOut
                )
            }
            Transition.Scale -> {
                // Scale pairs scaleIn with fadeOut going forward, and fadeIn with scaleOut on pop.
                transaction.setCustomAnimations(
                    R.anim.scaleIn,
                    R.anim.fadeOut,
                    R.anim.fadeIn,
                    R.anim.scaleOut
                )
            }
        }
        when (transactionBehavior) {
            // Add leaves the current fragment in the container underneath the new one. Replace
            // removes the container's fragments first. A null containerId falls back to
            // OffersIds.fragmentContainer.
            TransactionBehavior.Add -> transaction.add(
                containerId ?: OffersIds.fragmentContainer,
                fragment,
                tag
            )
            TransactionBehavior.Replace -> {
                transaction.replace(
                    containerId ?: OffersIds.fragmentContainer,
                    fragment,
                    tag
                )
            }
        }

        // With an empty back stack, the commit tolerates the activity's state already being saved.
        // Otherwise commit() is used, which throws IllegalStateException if called after the state
        // is saved.
        if (supportFragmentManager.backStackEntryCount == 0) {
            transaction.commitAllowingStateLoss()
        } else {
            transaction.commit()
        }
    }

    /**
     * Always passes a null container, so every Nav targets OffersIds.fragmentContainer.
     */
    open fun navigate(nav: Nav) {
        navigateTo(
            nav.fragment,
            nav.tag,
            nav.addToBackStack,
            nav.transition,
            nav.fragmentTransaction,
            null
        )
    }

    fun showError(throwable: Throwable) {
        // Every throwable is reported before any filtering, including the ones that show no
        // dialog.
        ATMOffersActivity.reportError(throwable)
        val error = throwable.toNetworkError()
        if (error is Unauthorized || error is Maintenance) {
            return //Don't show anything
        }
        if (error is NoInternet) {
            val alertDialogBuilder: AlertDialog.Builder
            alertDialogBuilder = AlertDialog.Builder(this)
            alertDialogBuilder.setTitle(getString(R.string.noInternetTitle))
            alertDialogBuilder.setMessage(getString(R.string.noInternetMessage))
            alertDialogBuilder.setPositiveButton(getString(R.string.ok))
            { dialog: DialogInterface, _ ->
                dialog.dismiss()
            }
            alertDialogBuilder.setCancelable(true)
            alertDialogBuilder.show()
            return
        }
        // For an RxJava CompositeException, only the first wrapped exception is reported and
        // shown. A null message is reported as an empty string.
        if (throwable is CompositeException) {
            val exception = throwable.exceptions.first()
            ATMOffersActivity.reportError(
                com.atm.sdk.shared.ui.base.BaseActivityUnexpectedErrorException(
                    exception.localizedMessage ?: ""
                )
            )
            val alertDialogBuilder: AlertDialog.Builder
            alertDialogBuilder = AlertDialog.Builder(this)
            alertDialogBuilder.setTitle(getString(R.string.errorTitle))
            alertDialogBuilder.setMessage(exception.localizedMessage)
            alertDialogBuilder.setPositiveButton(getString(R.string.ok))
            { dialog: DialogInterface, _ ->
                dialog.dismiss()
            }
            alertDialogBuilder.setCancelable(true)
            alertDialogBuilder.show()
            return
        } else {
            ATMOffersActivity.reportError(
                com.atm.sdk.shared.ui.base.BaseActivityUnexpectedErrorException(
                    throwable.localizedMessage ?: ""
                )
            )
            ATMOffersActivity.reportError(
                com.atm.sdk.shared.ui.base.BaseActivityUnexpectedErrorException(
                    throwable.localizedMessage ?: ""
                )
            )
            val alertDialogBuilder: AlertDialog.Builder
            alertDialogBuilder = AlertDialog.Builder(this)
            alertDialogBuilder.setTitle(getString(R.string.errorTitle))
            alertDialogBuilder.setMessage(throwable.localizedMessage)
            alertDialogBuilder.setPositiveButton(getString(R.string.ok)
            ) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
            alertDialogBuilder.setCancelable(true)
            alertDialogBuilder.show()
        }
        return
    }

    /**
     * Returns the top fragment in the default container, or null if it is empty. Fragments placed
     * through a custom containerId are not found here.
     */
    fun currentFragment(): Fragment? = supportFragmentManager.findFragmentById(OffersIds.fragmentContainer)

    companion object {
        const val DEFAULT_SIZE = 8;
    }

    /**
     * The defaults push onto the back stack, use no animation and replace the container's
     * contents.
     */
    data class Nav(
        val fragment: Fragment,
        val tag: String,
        val addToBackStack: Boolean = true,
        val transition: Transition = Transition.None,
        val fragmentTransaction: TransactionBehavior = TransactionBehavior.Replace,
        val transitionView: View? = null,
    )
}
