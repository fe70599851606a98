/*
 * Shows the invest intro tour in a Compose view and turns the view model's one-shot LiveData flags
 * into navigation. On view creation it logs a landing screen view, tagged by whether the host is
 * the dashboard, sets the Compose content, subscribes to the sign-up, info and error events, then
 * asks the view model to start the tour. Each observer ignores null, acts once, then writes null
 * back, so the same event is not handled again when the observer re-attaches.
 */
package com.atm.atm.features.invest.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.databinding.FragmentGenericComposeViewBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.dashboard.activities.DashboardEvent
import com.atm.atm.features.invest.viewmodels.InvestIntroTourViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import javax.inject.Inject
import id.ActionButtonListener
import app.invest.holdings.InvestIntroTourScreen
import app.common.viewmodel.viewBinding

class InvestIntroTourFragment : BaseFragment(R.layout.fragment_generic_compose_view), ActionButtonListener
{
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    // Built lazily, so viewModelFactory must already be injected on first access, or the lateinit
    // read throws.
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(InvestIntroTourViewModel::class.java) }
    private val binding by viewBinding(FragmentGenericComposeViewBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // "in-app" only when hosted by DashboardActivity; any other host, or a null activity,
        // reports "onboarding".
        val source = if(activity is DashboardActivity) "in-app" else "onboarding"
        viewModel.publishEvent("screen_view.invest_landing", mapOf("source" to source))
        initView()
        observeViewModelEvents()
        viewModel.initTour()
    }

    private fun observeViewModelEvents()
    {
        viewModel.signUpEvent.observe(viewLifecycleOwner, Observer<Boolean?> { event ->
            if(event == null)
                // Null is the cleared state written below, so it is skipped rather than treated as
                // an event.
                return@Observer

            viewModel.publishEvent("button_tap.invest_landing_start")

            (activity as BaseActivity).navigate(KycVerifySsnFragment.createScreen())

            // Clearing the value stops a re-attached observer, for example after the view is
            // recreated, from logging and navigating a second time.
            viewModel.signUpEvent.value = null
        })

        viewModel.infoEvent.observe(viewLifecycleOwner, Observer<Boolean?> { event ->
            if(event == null)
                return@Observer

            (activity as BaseActivity).navigate(InvestPrimerFragment.create())
            viewModel.infoEvent.value = null
        })

        viewModel.errorEvent.observe(viewLifecycleOwner, Observer<Boolean?> { event ->
            if(event == null)
                return@Observer

            // An error uses the same dashboard ReviewEvent path as finishing the tour.
            navigateToDashboard()

            viewModel.errorEvent.value = null
        })
    }

    // With the as? cast, a host that is not a DashboardActivity makes this a no-op.
    private fun navigateToDashboard()
    {
        (activity as? DashboardActivity)?.dispatchEvent(DashboardEvent.ReviewEvent())
    }

    private fun initView()
    {
        binding.composeView.setContent {
            // The screen gets the view model's pages, nextEvent and tourCompleted, and its
            // onFinished callback reuses navigateToDashboard.
            InvestIntroTourScreen(
                    viewModel.pages,
                    viewModel.nextEvent,
                    viewModel.tourCompleted,
                    onFinished = { navigateToDashboard() })
        }
    }

    // Raising signUpEvent lets the observer above log the start tap and open KycVerifySsnFragment.
    fun startInvesting()
    {
        viewModel.signUpEvent.value = true
    }

    companion object
    {
        fun newInstance(): BaseActivity.Nav
        {
            return BaseActivity.Nav(InvestIntroTourFragment(), "InvestIntroTourFragment", true, FragmentTransition.SlideInBottom)
        }
    }
}
