package com.atm.atm.features.registration.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Carousel page data
 *
 * @param isWhiteAreaConcave Boolean to know if the white area under the title should be concave/convex
 * @param imageResourceId Image drawable id
 * @param headerText Title text
 * @param bodyText Description text
 * @param ctaText Call To Action text
 * @param ctaIsActivated Boolean to know if the CTA is activated
 * @param showCloseButton Boolean to know if we need to show the close button
 * @param imagePaddingStartAmount Padding start amount for the image view
 * @param imagePaddingEndAmount Padding end amount for the image view
 * @param isContentImageInFront Boolean to know if the content image is in front
 * @param analyticsKey String used to report analytics information
 */
class TutorialPage(
    val isWhiteAreaConcave: Boolean,
    val imageResourceId: Int,
    val headerText: String,
    val bodyText: String,
    val ctaText: String,
    val ctaIsActivated: Boolean,
    val showCloseButton: Boolean,
    val imagePaddingStartAmount: Float,
    val imagePaddingEndAmount: Float,
    val isContentImageInFront: Boolean,
    val analyticsKey: String
) : Parcelable {

    /**
     * 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    /**
     * Write order must mirror CREATOR.createFromParcel exactly, since Parcel has no field names.
     * Booleans go out as 1 or 0 ints. headerText, bodyText, ctaText and analyticsKey are non-null,
     * which the reader relies on.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(if (isWhiteAreaConcave) 1 else 0)
            writeInt(imageResourceId)
            writeString(headerText)
            writeString(bodyText)
            writeString(ctaText)
            writeInt(if (ctaIsActivated) 1 else 0)
            writeInt(if (showCloseButton) 1 else 0)
            writeFloat(imagePaddingStartAmount)
            writeFloat(imagePaddingEndAmount)
            writeInt(if (isContentImageInFront) 1 else 0)
            writeString(analyticsKey)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TutorialPage) return false

        if (isWhiteAreaConcave != other.isWhiteAreaConcave) return false
        if (imageResourceId != other.imageResourceId) return false
        if (headerText != other.headerText) return false
        if (bodyText != other.bodyText) return false
        if (ctaText != other.ctaText) return false
        if (ctaIsActivated != other.ctaIsActivated) return false
        if (showCloseButton != other.showCloseButton) return false
        // Floats are compared with compareTo rather than ==. That makes NaN equal to NaN and 0.0f
        // unequal to -0.0f, which matches Float.hashCode, so equal pages always hash alike.
        if (imagePaddingStartAmount.compareTo(other.imagePaddingStartAmount) != 0) return false
        if (imagePaddingEndAmount.compareTo(other.imagePaddingEndAmount) != 0) return false
        if (isContentImageInFront != other.isContentImageInFront) return false
        return analyticsKey == other.analyticsKey
    }

    override fun hashCode(): Int {
        // Each field folds in as result = 31 * result + fieldHash. For example, a concave page (1)
        // with imageResourceId 5 gives 31 * 1 + 5 = 36 after two steps. Int overflow wraps
        // silently, which is harmless for a hash.
        var result = if (isWhiteAreaConcave) 1 else 0
        result = 31 * result + imageResourceId
        result = 31 * result + headerText.hashCode()
        result = 31 * result + bodyText.hashCode()
        result = 31 * result + ctaText.hashCode()
        result = 31 * result + (if (ctaIsActivated) 1 else 0)
        result = 31 * result + (if (showCloseButton) 1 else 0)
        result = 31 * result + imagePaddingStartAmount.hashCode()
        result = 31 * result + imagePaddingEndAmount.hashCode()
        result = 31 * result + (if (isContentImageInFront) 1 else 0)
        result = 31 * result + analyticsKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "TutorialPage(" +
                "isWhiteAreaConcave=$isWhiteAreaConcave, " +
                "imageResourceId=$imageResourceId, " +
                "headerText=$headerText, " +
                "bodyText=$bodyText, " +
                "ctaText=$ctaText, " +
                "ctaIsActivated=$ctaIsActivated, " +
                "showCloseButton=$showCloseButton, " +
                "imagePaddingStartAmount=$imagePaddingStartAmount, " +
                "imagePaddingEndAmount=$imagePaddingEndAmount, " +
                "isContentImageInFront=$isContentImageInFront, " +
                "analyticsKey=$analyticsKey" +
                ")"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TutorialPage> = object : Parcelable.Creator<TutorialPage> {
            // The four strings are asserted with !!. Parcels from writeToParcel always hold
            // non-null strings there, and any other parcel with a null throws
            // NullPointerException.
            override fun createFromParcel(source: Parcel): TutorialPage =
                TutorialPage(
                    source.readInt() != 0,
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readFloat(),
                    source.readFloat(),
                    source.readInt() != 0,
                    source.readString()!!
                )

            // Slots start null. The caller fills them.
            override fun newArray(size: Int): Array<TutorialPage?> = arrayOfNulls(size)
        }
    }
}
