/*
 * Sealed set of navigation events for the offers screens; objects carry no data, while classes
 * carry a category, survey status, filter flag, search query or partner offer.
 */
package com.atm.sdk.offers.activities

import app.offers.model.PartnerOffer

sealed class OffersRoute {
    object Home : OffersRoute()

    class CategorySelected(
        val categoryId: String,
        val label: String?,
    ) : OffersRoute()

    object Close : OffersRoute()

    object Search : OffersRoute()

    class Surveys(val isComplete: Boolean) : OffersRoute()

    class FilterToggled(val enabled: Boolean) : OffersRoute()

    class SearchQuery(val query: String? = null) : OffersRoute()

    class PartnerSelected(val partnerOffer: PartnerOffer) : OffersRoute()
}
