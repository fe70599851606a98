/*
 * Shows a static screen telling the user a stock cannot be bought, opened through the Nav that
 * newInstance builds. Once the view exists, setupViews sets the card container's top margin. It
 * also wires both the call-to-action button and the back control to the host activity's back
 * handling, so either tap leaves the screen the same way.
 */
package com.atm.atm.features.invest.fragments

import android.os.Bundle
import android.view.View
import com.atm.atm.databinding.FragmentCannotBuyStockBinding
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity.Nav
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import app.ui.util.dpToPx
import ui.extensions.setTopMarginDp
import app.common.viewmodel.viewBinding

class CannotBuyStockFragment : BaseFragment(R.layout.fragment_cannot_buy_stock) {

    /**
     * Runs at construction, before any view exists, so the status bar flag is already set when
     * BaseFragment lays out the screen.
     */
    init { setStatusBarFlag(true) }

    // === Vars === //
    private val binding by viewBinding(FragmentCannotBuyStockBinding::bind)

    companion object Factory {
        // The fragment goes on the back stack, so onBackPressed in either click handler pops it
        // and returns to the previous screen.
        fun newInstance() = Nav(CannotBuyStockFragment(),
                "CannotBuyStockFragment",
                addToBackStack = true,
                transition = FragmentTransition.SlideFromRight,
                fragmentTransaction = ViewMode.Expanded)
    }

    // === UI === //
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // The 16f is first converted with dpToPx, and the result is then passed to setTopMarginDp.
        binding.llCardContainer.setTopMarginDp(16f.dpToPx(resources))

        binding.ctaButton.setOnClickListener(::onBackClicked)

        binding.back.setOnClickListener(::onCloseClicked)
    }

    // === Interactions === //
    private fun onBackClicked (view: View) {
        // With ?. a detached fragment has a null activity, and the tap then does nothing.
        activity?.onBackPressed()
    }

    private fun onCloseClicked (view: View) {
        activity?.onBackPressed()
    }
}
