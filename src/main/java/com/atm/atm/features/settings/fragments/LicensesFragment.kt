/*
 * Shows the open-source licence list. onViewCreated registers the list's row delegates, observes
 * the view model's items, then asks AccountSettingsViewModel to load the licences. The items
 * observer submits each non-null batch to the list and then sets items back to null, so the same
 * batch is not submitted again when the view is recreated. The back row returns through the
 * hosting DashboardActivity.
 */
package com.atm.atm.features.settings.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.settings.viewmodels.AccountSettingsViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseFragment
import app.ui.binding.LicensesBinding
import features.settings.delegates.OssLicenseListItemDelegate
import ui.extensions.applyWindowInsetListener
import ui.extensions.setPaddingTopDp
import id.ActionButtonListener
import app.delegates.SpacerItemDelegate
import javax.inject.Inject
import app.common.viewmodel.viewBinding

class LicensesFragment : BaseFragment(R.layout.fragment_licenses), ActionButtonListener {
    companion object {
        fun newInstance(): LicensesFragment {
            return LicensesFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment through the injected factory. The factory must be injected before
     * the first access, which happens in onViewCreated.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(
            AccountSettingsViewModel::class.java
        )
    }

    private val binding by viewBinding(LicensesBinding::bind)

    private fun setupViews() {
        with(binding) {
            licensesContainer.applyWindowInsetListener()
            licensesContainer.setPaddingTopDp(16)
            backContainer.setOnClickListener(::handleBackClick)
            // Spacer rows and licence rows are told apart by the integer keys of this map.
            licenseList.addDelegates(
                hashMapOf(
                    22 to SpacerItemDelegate(),
                    4 to OssLicenseListItemDelegate()
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        // Called after observeViewModel, so the items it produces reach an observer that is
        // already attached.
        viewModel.showOpenSourceLicenses()
    }

    private fun handleBackClick(view: View) {
        (activity as DashboardActivity).onBackPressed()
    }

    /**
     * Null values are skipped, and this includes the null written right after each submit.
     */
    private fun observeViewModel() {
        viewModel.items.observe(
            viewLifecycleOwner,
            Observer {
                it?.let {
                    binding.licenseList.submitItems(it)
                    viewModel.items.value = null
                }
            }
        )
    }
}
