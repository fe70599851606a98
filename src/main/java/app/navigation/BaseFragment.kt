/*
 * Base fragment that reapplies a stored status bar style through the hosting BaseActivity on each
 * resume. It also forwards LiveData errors to that activity's error dialog.
 */
package app.navigation

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {
    /**
     * Read on every resume; change it with setLightStatusBar before the fragment resumes for it to
     * take effect.
     */
    private var lightStatusBar: Boolean = true

    override fun onResume() {
        super.onResume();
        applyStatusBar(lightStatusBar)
    }

    // Applies the status bar style through the hosting BaseActivity
    fun applyStatusBar(lightStatusBar: Boolean) {
        (activity as BaseActivity).applyStatusBarStyle(lightStatusBar)
    }

    /**
     * After handling, the value is set back to null so that a re-attached observer does not handle
     * the same throwable again. The resulting null callback is skipped by the let.
     */
    open fun observeErrors(error: MutableLiveData<Throwable>?) {
        error?.observe(viewLifecycleOwner, object : Observer<Throwable?> {
            override fun onChanged(e: Throwable?) {
                e?.let {
                    handleError(e)
                    error.value = null
                }
            }
        })
    }

    /**
     * Sets the status bar style applied on resume. Default is light
     */
    fun setLightStatusBar(lightStatusBar: Boolean) {
        this.lightStatusBar = lightStatusBar
    }

    companion object {
        const val DEFAULT_SIZE = 8
    }

    /**
     * Uses a safe cast, so a host that is not a BaseActivity shows nothing.
     */
    open fun handleError(throwable: Throwable) {
        (activity as? BaseActivity)?.showError(throwable)
    }
}
