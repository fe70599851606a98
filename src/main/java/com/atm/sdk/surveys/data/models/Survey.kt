package com.atm.sdk.surveys.data.models

import app.graphql2.SurveyFragment
import app.ui.util.ArtConfigSelector

/**
 * A survey offer as the portal shows it and the Survey table keeps it: id is the served
 * impression id (the key), offerId the survey's id, payout its award, minutes its length, and
 * imageUrl the link that opens it.
 */
data class Survey(
    val id: String,
    val offerId: String,
    val payout: Double,
    val minutes: Int,
    val foregroundResId: Int?,
    val backgroundResId: Int?,
    val imageUrl: String?,
    val partnerId: String?,
    val partnerName: String?,
    var isClosed: Boolean,
) {
    /**
     * A survey as the offers API serves it; its card art is drawn at random once, when it is
     * stored, so it keeps its look between visits. A missing or unreadable amount or length is 0.
     */
    constructor(fragment: SurveyFragment) : this(
        id = fragment.servedImpressionId,
        offerId = fragment.id,
        payout = fragment.potentialRewardTotal?.potentialRewardTotalFragment?.amount?.toDoubleOrNull() ?: 0.0,
        minutes = fragment.timeToComplete?.toIntOrNull() ?: 0,
        foregroundResId = ArtConfigSelector.getRandomForegroundResourceId(),
        backgroundResId = ArtConfigSelector.getRandomDstResourceId(),
        imageUrl = fragment.ctaUrl,
        partnerId = fragment.partner.partnerFragment.id,
        partnerName = fragment.partner.partnerFragment.name,
        isClosed = false,
    )
}
