/*
 * Base for fragments that hands status-bar appearance, navigation and error handling to the
 * hosting BaseActivity. The status-bar flag is stored through setStatusBarFlag and applied again
 * in every onResume, so the bar follows whichever fragment is resumed. Exceptions posted to an
 * observed LiveData go to handleError, which by default defers to the activity.
 */
package com.atm.atm.shared.ui.base

import analytics.AnalyticsTracker
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import fragment.LayoutFragment

abstract class BaseFragment(layoutResId: Int) : LayoutFragment(layoutResId) {
    private val repository: AnalyticsTracker by lazy {
        (activity as BaseActivity).helper
    }
    private val fallbackTag = "undefined"
    /**
     * Defaults to false and is applied only in onResume, so set it before the fragment resumes.
     */
    private var statusBarFlag = false


    override fun onResume() {
        super.onResume()
        applyStatusBarFlag(statusBarFlag)
    }

    fun applyStatusBarFlag(flag: Boolean) {
        (activity as BaseActivity).updateStatusBarAppearance(flag)
    }

    /**
     * Does nothing when the host is not a BaseActivity.
     */
    open fun openFragment(
        fragment: Fragment,
        tag: String,
        addToBackStack: Boolean,
        transition: FragmentTransition
    ) {
        (activity as? BaseActivity)?.navigateAndPop(
            fragment = fragment,
            tag = tag,
            addToBackStack = addToBackStack,
            transition = transition
        )
    }

    open fun observeErrors(liveData: MutableLiveData<Exception>?) {
        liveData?.let { liveData ->
            liveData.observe(viewLifecycleOwner) {
                it?.let { exception ->
                    handleError(exception)
                    // reset the value of the live data to prevent it from getting triggered again
                    liveData.value = null
                }
            }
        }
    }

    fun setStatusBarFlag(statusBarFlag: Boolean) {
        this.statusBarFlag = statusBarFlag
    }

    open fun handleError(throwable: Throwable) {
        (activity as? BaseActivity)?.handleError(throwable)
    }

    companion object
}
