/*
 * Hosts the invest primer Compose screen that the intro tour opens on its info event, and closes
 * it through the dashboard host's back handling.
 */
package com.atm.atm.features.invest.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.databinding.FragmentGenericComposeViewBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.invest.viewmodels.InvestIntroTourViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import javax.inject.Inject
import id.ActionButtonListener
import app.invest.holdings.InvestIntroTourInvestPrimerScreen
import app.common.viewmodel.viewBinding

class InvestPrimerFragment : BaseFragment(R.layout.fragment_generic_compose_view), ActionButtonListener
{
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    // This uses the same view model class as the intro tour, but a ViewModelProvider scoped to
    // this fragment gives it its own instance.
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(InvestIntroTourViewModel::class.java) }
    private val binding by viewBinding(FragmentGenericComposeViewBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView()
    {
        binding.composeView.setContent {
            // Dismiss maps to onBackPressed only when the host is a DashboardActivity; under any
            // other host it does nothing.
            InvestIntroTourInvestPrimerScreen(
                    onDismiss = { (activity as? DashboardActivity)?.onBackPressed() })
        }
    }

    companion object
    {
        fun create(): BaseActivity.Nav
        {
            // The screen enters with the same slide-in-bottom transition as the intro tour.
            return BaseActivity.Nav(InvestPrimerFragment(), "InvestIntroTourInvestPrimerFragment", true, FragmentTransition.SlideInBottom)
        }
    }
}
