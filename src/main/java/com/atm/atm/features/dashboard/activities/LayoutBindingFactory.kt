package com.atm.atm.features.dashboard.activities

import androidx.appcompat.app.d_2
import androidx.viewbinding.ViewBinding

import app.ui.binding.DashboardBinding

class LayoutBindingFactory(
    private val activity: d_2
) : () -> ViewBinding {

    /**
     * Every call inflates a new DashboardBinding without a parent view.
     */
    override fun invoke(): ViewBinding =
        DashboardBinding.inflate(activity.layoutInflater)
}
