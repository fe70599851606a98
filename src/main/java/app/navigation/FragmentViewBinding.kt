/*
 * Hands this fragment and a factory that maps its View to a binding of type T to a
 * FragmentViewBindingDelegate.
 */
package app.navigation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.atm.atm.shared.ui.base.FragmentViewBindingDelegate

inline fun <reified T : ViewBinding> Fragment.viewBinding(
    noinline viewBindingFactory: (View) -> T,
): FragmentViewBindingDelegate<T> {
    return FragmentViewBindingDelegate(this, viewBindingFactory)
}
