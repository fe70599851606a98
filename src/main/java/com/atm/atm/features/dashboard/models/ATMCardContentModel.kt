package com.atm.atm.features.dashboard.models

/**
 * What an ATM card row shows: its title and footer, the kind of card (a DashboardItemKind as text,
 * see ItemKinds), its icon and background, and the images that a card loaded from the API brings.
 */
data class ATMCardContentModel(
    val title: String,
    val footer: String?,
    val kind: String?,
    val iconResId: Int?,
    val updateText: String?,
    val backgroundResId: Int?,
    val progressInDollars: Boolean,
    val tagText: String?,
    val trackingId: String?,
    val blobImageUrl: String? = null,
    val pageImageUrl: String? = null,
    val fallbackPageImageUrl: String? = null,
    val imageWidth: Int? = null,
    val imageHeight: Int? = null,
)
