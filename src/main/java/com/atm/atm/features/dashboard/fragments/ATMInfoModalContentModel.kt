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
) : Parcelable {
    /** The home screen's form: its modals name the type, copy, image and image size so. */
    constructor(
        modalType: ATMInfoModalType,
        title: String,
        description: String,
        primaryButtonCopy: String? = null,
        dismissCopy: String,
        primaryImage: Int? = null,
        primaryImageWidth: Int? = null,
        primaryImageHeight: Int? = null,
    ) : this(modalType, title, description, primaryButtonCopy, dismissCopy, null, primaryImage, primaryImageWidth, primaryImageHeight)

    /** The wallet's form: an image of the given size, an optional call to action and a close text. */
    constructor(
        type: ATMInfoModalType, title: String, text: String, buttonText: String?, optionalButtonText: String,
        headerImage: Int, imageWidthPx: Int, imageHeightPx: Int,
    ) : this(type, title, text, buttonText, optionalButtonText, null, headerImage, imageWidthPx, imageHeightPx)
}
