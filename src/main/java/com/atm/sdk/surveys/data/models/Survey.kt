package com.atm.sdk.surveys.data.models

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
)
