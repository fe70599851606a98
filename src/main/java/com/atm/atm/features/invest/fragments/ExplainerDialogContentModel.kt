/*
 * Carries an explainer dialog's text, optional titled sections, link and image settings, and
 * flattens them into a Parcel by hand. writeToParcel and CREATOR.createFromParcel must walk the
 * fields in the same order. Each nullable list or Int is preceded by a 0/1 presence flag that the
 * reader checks before reading the value. Adding or reordering a field means changing both methods
 * together.
 */
package com.atm.atm.features.invest.fragments

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ExplainerDialogContentModel(
    val title: String,
    val text: String,
    val titledText: List<Pair<String, String>>? = null,
    val learnMoreUrl: String? = null,
    val additionalImageHeaderText: String? = null,
    val imageResourceId: Int? = null,
    val overrideImageWidth: Int? = null,
    val overrideImageHeight: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
        // A null list writes only flag 0. A list of two pairs writes 1, then 2, then each pair, so
        // the reader knows how many entries follow.
        if (titledText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(titledText.size)
            for (titledItemPair in titledText) {
                // Kotlin's Pair implements Serializable, so each pair goes through Java
                // serialization rather than as two separate strings.
                parcel.writeSerializable(titledItemPair as Serializable)
            }
        }
        // writeString records null itself, so these two nullable strings need no presence flag,
        // unlike the Ints below.
        parcel.writeString(learnMoreUrl)
        parcel.writeString(additionalImageHeaderText)
        // For null only flag 0 is written; otherwise flag 1 is followed by the Int.
        // createFromParcel reads the flag first and reads a second Int only when the flag is
        // non-zero.
        if (imageResourceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            imageResourceId?.let { parcel.writeInt(it) }
        }
        if (overrideImageWidth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            overrideImageWidth?.let { parcel.writeInt(it) }
        }
        if (overrideImageHeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            overrideImageHeight?.let { parcel.writeInt(it) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExplainerDialogContentModel> {
        override fun createFromParcel(parcel: Parcel): ExplainerDialogContentModel {
            // The two !! hold because title and text are non-null and are always written first;
            // the argument order here must match the write order exactly.
            return ExplainerDialogContentModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The count is read first, so the list is allocated with that capacity and
                        // repeat reads exactly as many pairs as were written.
                        val size = parcel.readInt()
                        ArrayList<Pair<String, String>>(size).apply {
                            repeat(size) {
                                @Suppress("UNCHECKED_CAST")
                                val titledItemPair = parcel.readSerializable() as Pair<String, String>
                                add(titledItemPair)
                            }
                        }
                    },
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ExplainerDialogContentModel?> {
            return arrayOfNulls(size)
        }
    }
}
