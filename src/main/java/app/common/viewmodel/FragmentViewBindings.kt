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
