/*
 * Builds the dashboard's view binding on demand. Each call inflates a new DashboardBinding from
 * the activity's layout inflater.
 */
package com.atm.atm.features.dashboard.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import app.ui.binding.DashboardBinding

class LayoutBindingFactory(
    private val activity: AppCompatActivity
) : () -> ViewBinding {

    override fun invoke(): ViewBinding =
        DashboardBinding.inflate(activity.layoutInflater)
}
