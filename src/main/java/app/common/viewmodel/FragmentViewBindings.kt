package app.common.viewmodel

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.atm.atm.shared.ui.base.FragmentViewBindingDelegate

/**
 * Lets a fragment declare its binding as a delegated property, built from a View.
 */
fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> T
) = FragmentViewBindingDelegate(this, viewBindingFactory)

/**
 * The same delegate for callers that name it through an object:
 * `FragmentViewBindings.viewBinding(this, X::bind)` or `FragmentViewBindings(this, X::bind)`.
 */
object FragmentViewBindings {
    fun <T : ViewBinding> viewBinding(fragment: Fragment, viewBindingFactory: (View) -> T) =
        FragmentViewBindingDelegate(fragment, viewBindingFactory)

    operator fun <T : ViewBinding> invoke(fragment: Fragment, viewBindingFactory: (View) -> T) =
        viewBinding(fragment, viewBindingFactory)
}
