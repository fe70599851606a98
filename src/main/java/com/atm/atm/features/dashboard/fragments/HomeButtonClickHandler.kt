/*
 * Handles taps on home tiles. It picks an analytics event by tile category and publishes it, then
 * opens the tile's deeplink through the host activity in every case. Categories without their own
 * branch publish nothing but still navigate.
 */
package com.atm.atm.features.dashboard.fragments

import androidx.core.net.toUri
import com.atm.atm.features.dashboard.activities.DashboardActivity
import app.dashboard.content.TabCategory
import app.util2.getLowerQueryParam

internal class HomeButtonClickHandler(private val fragment: DashboardFragment) {
    fun onHomeButtonTap(buttonType: TabCategory, deeplink: String) {
        when (buttonType) {
            TabCategory.GAMING ->
                fragment.viewModel.publishEvent("button_tap.home_gaming_tile")

            TabCategory.REWARDS ->
                fragment.viewModel.publishEvent("button_tap.home_earn_more_tile")

            TabCategory.INVEST ->
                fragment.viewModel.publishEvent("button_tap.home_invest_tile")

            // Only this category reads the deeplink itself, pulling category_id from the parsed
            // Uri's query.
            TabCategory.YOUR_MATCHES -> {
                val uri = deeplink.toUri()
                val categoryId = uri.getLowerQueryParam("category_id")
                // When no category_id is found, the attributes are null rather than an empty map.
                // A found value such as abc is sent as mapOf("category_id" to "abc").
                val data = categoryId?.let { id -> mapOf("category_id" to id) }
                fragment.viewModel.publishEvent("button_tap.home_category_tile", data)
            }

            TabCategory.EARN_MONEY ->
                fragment.viewModel.publishEvent("button_tap.home_bundled_brand_match")

            else -> Unit
        }
        (fragment.activity as? DashboardActivity)?.openDeepLink(deeplink)
    }
}
