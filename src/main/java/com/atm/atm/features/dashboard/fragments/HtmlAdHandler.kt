/*
 * Opens a clicked HTML ad by creating an HtmlAdWebViewFragment for it and asking the host
 * DashboardActivity to navigate there. It publishes no event.
 */
package com.atm.atm.features.dashboard.fragments

import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.shared.ui.base.HtmlAdWebViewFragment
import com.atm.sdk.shared.data.repositories.HTMLAdModel

internal class HtmlAdHandler(private val fragment: DashboardFragment) {
    fun onHtmlAdClicked(ad: HTMLAdModel) {
        (fragment.activity as? DashboardActivity)?.navigate(HtmlAdWebViewFragment.create(ad, null))
    }
}
