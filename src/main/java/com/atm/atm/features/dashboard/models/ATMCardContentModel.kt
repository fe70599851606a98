package com.atm.atm.features.dashboard.models

import android.os.Parcel
import android.os.Parcelable

open class ATMCardContentModel(
    val headerText: String,
    val subText: String,
    val linkText: String?,
    val iconResId: Int?,
    val actionLabel: String?,
    val style: Int,
    private val highlighted: Boolean,
    val topMargin: Int?,
    val bottomMargin: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel exactly; changing either side
     * alone shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headerText)
        dest.writeString(subText)
        dest.writeString(linkText)

        // A nullable int is written as a 0/1 presence flag, with the value only when the flag is
        // 1.
        if (iconResId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(iconResId)
        }

        dest.writeString(actionLabel)
        dest.writeInt(style)
        // Stored as 1 or 0; on read, any non-zero value means true.
        dest.writeInt(if (highlighted) 1 else 0)

        if (topMargin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(topMargin)
        }

        if (bottomMargin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bottomMargin)
        }
    }

    class ParcelCreator : Parcelable.Creator<ATMCardContentModel> {
        override fun createFromParcel(source: Parcel): ATMCardContentModel {
            return ATMCardContentModel(
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readInt(),
                source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt()
            )
        }

        override fun newArray(size: Int): Array<ATMCardContentModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ATMCardContentModel> = ParcelCreator()
    }
}
