package com.atm.atm.features.dashboard.fragments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, so ATMInfoModalType must itself be parcelable for
 * this to compile.
 */
@Parcelize
data class ATMInfoModalContentModel(
    val infoModalType: ATMInfoModalType,
    val headerText: String,
    val bodyText: String,
    val ctaText: String? = null,
    val closeModalText: String,
    val lottieAssetPath: String? = null,
    val imageResourceId: Int? = null,
    val overrideImageWidthInPixels: Int? = null,
    val overrideImageHeightInPixels: Int? = null
) : Parcelable
