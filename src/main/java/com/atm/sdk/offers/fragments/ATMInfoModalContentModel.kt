/*
 * Holds the text, optional call-to-action, optional image and optional image size for an info
 * modal, and flattens it to and from an Android Parcel so it can travel in a Bundle. writeToParcel
 * and ParcelCreator.createFromParcel must visit the fields in the same order: the modal type as a
 * nested Parcelable, then four strings, then three nullable ints.
 */
package com.atm.sdk.offers.fragments

import android.os.Parcel
import android.os.Parcelable

data class ATMInfoModalContentModel(
    val infoModalType: ATMInfoModalType,
    val headerText: String,
    val bodyText: String,
    val ctaText: String? = null,
    val closeModalText: String,
    val imageResourceId: Int? = null,
    val overrideImageWidthInPixels: Int? = null,
    val overrideImageHeightInPixels: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(this.infoModalType, flags)
        parcel.writeString(this.headerText)
        parcel.writeString(this.bodyText)
        parcel.writeString(this.ctaText)
        parcel.writeString(this.closeModalText)
        // Each nullable int is written as a 0/1 presence flag, followed by the value only when
        // present. For example, a width of 300 becomes 1, 300, and a missing image id becomes just
        // 0.
        if (imageResourceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.imageResourceId)
        }
        if (overrideImageWidthInPixels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.overrideImageWidthInPixels)
        }
        if (overrideImageHeightInPixels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.overrideImageHeightInPixels)
        }
    }

    class ParcelCreator : Parcelable.Creator<ATMInfoModalContentModel> {
        override fun createFromParcel(parcel: Parcel): ATMInfoModalContentModel {
            // Type, header, body and close text are asserted non-null, so a parcel holding null
            // there throws NullPointerException. Each nullable int reads its flag first and reads
            // a value only when the flag is not 0.
            return ATMInfoModalContentModel(
                parcel.readParcelable<ATMInfoModalType>(
                    ATMInfoModalContentModel::class.java.classLoader
                )!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ATMInfoModalContentModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ATMInfoModalContentModel> = ParcelCreator()
    }
}
