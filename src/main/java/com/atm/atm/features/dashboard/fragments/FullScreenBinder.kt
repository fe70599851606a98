/*
 * Wraps the generated binding's bind call as a function object that maps an inflated View to its
 * binding.
 */
package com.atm.atm.features.dashboard.fragments

import android.view.View
import com.atm.sdk.databinding.FragmentComposeFullScreenGenericBinding

private object FullScreenBinder : (View) -> FragmentComposeFullScreenGenericBinding {
    override fun invoke(view: View) = FragmentComposeFullScreenGenericBinding.bind(view)
}
