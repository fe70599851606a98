/*
 * Holds the text, image and button settings for one notification drawer so they can travel between
 * screens as a Parcelable. withGotItCta derives a copy whose only button is a plain "Got it".
 */
package com.atm.atm.shared.ui.braze.fragments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Fields with defaults fall back to null when not passed. So withGotItCta, which never passes
 * lottieAssetPath, also drops any animation path.
 */
@Parcelize
data class NotificationDrawerContentModel(
    val title: String,
    val description: String,
    val cta: String?,
    val ctaAnalytic: String? = null,
    val dismissCta: String?,
    val dismissCtaAnalytic: String? = null,
    val lottieAssetPath: String? = null,
    val imageUrl: String?,
    val imageResId: Int?,
    val mcid: String?,
    val ctaUrl: String?,
    val ctaType: NotificationDrawerCTAType? = null,
) : Parcelable {
    /** Keeps title, description, image and mcid; the only button left is a plain "Got it". */
    fun withGotItCta() = NotificationDrawerContentModel(
        title = title,
        description = description,
        cta = "Got it",
        ctaAnalytic = null,
        dismissCta = null,
        dismissCtaAnalytic = null,
        imageUrl = imageUrl,
        imageResId = imageResId,
        mcid = mcid,
        ctaUrl = null,
        ctaType = null,
    )
}
