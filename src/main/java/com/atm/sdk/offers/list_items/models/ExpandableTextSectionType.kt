/*
 * Defines three kinds of collapsible text section: terms, offer history and about. Each has a
 * fixed title and an expanded flag, and each is made Parcelable by hand. Every subclass writes the
 * flag as an int first. It then writes its body: a string for the two text sections, or a count
 * followed by each OfferHistoryItem for the history. Each nested creator reads the same fields in
 * the same order, so a writer and its reader must change together. The title is not parceled; the
 * subclass constructor sets it again.
 */
package com.atm.sdk.offers.list_items.models

import android.os.Parcel
import android.os.Parcelable

internal sealed class ExpandableTextSectionType(
    val title: String,
    private val isExpanded: Boolean,
) : Parcelable {

    /**
     * Each subclass sets this from its constructor argument and passes the same value to the base
     * as isExpanded.
     */
    abstract val isExpandedProp: Boolean

    class TermsAndConditions(
        override val isExpandedProp: Boolean,
        val bodyCopy: String,
    ): ExpandableTextSectionType(
        title = "Terms & Conditions",
        isExpanded = isExpandedProp,
    ) {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TermsAndConditions> = TermsAndConditionsCreator()
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The boolean is stored as an int: 1 means expanded, and any nonzero value reads back
            // as true.
            out.writeInt(if (isExpandedProp) 1 else 0)
            out.writeString(bodyCopy)
        }

        class TermsAndConditionsCreator: Parcelable.Creator<TermsAndConditions> {
            override fun createFromParcel(parcel: Parcel): TermsAndConditions {
                val isExpanded = parcel.readInt() != 0
                // bodyCopy is a non-null String when written, so the !! holds for parcels written
                // by writeToParcel above.
                val bodyCopy = parcel.readString()!!
                return TermsAndConditions(
                    isExpandedProp = isExpanded,
                    bodyCopy = bodyCopy,
                )
            }

            override fun newArray(size: Int): Array<TermsAndConditions?> = arrayOfNulls(size)
        }
    }

    class OfferHistory(
        override val isExpandedProp: Boolean,
        val offerHistory: List<OfferHistoryItem>,
    ): ExpandableTextSectionType(
        title = "Offer History",
        isExpanded = isExpandedProp,
    ) {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OfferHistory> = OfferHistoryCreator()
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isExpandedProp) 1 else 0)
            // The count comes first so the reader knows how many items follow. For example, 3
            // items write 3, then three item records.
            out.writeInt(offerHistory.size)
            offerHistory.forEach { it.writeToParcel(out, flags) }
        }

        class OfferHistoryCreator: Parcelable.Creator<OfferHistory> {

            override fun createFromParcel(parcel: Parcel): OfferHistory {
                val isExpanded = parcel.readInt() != 0
                val listSize = parcel.readInt()
                // The list is sized to the count read. With a count of 0 the loop does not run and
                // the history is empty.
                val offerHistory = ArrayList<OfferHistoryItem>(listSize)

                for (i in 0..<listSize) {
                    // Each item reads its own fields from the shared parcel position, so the items
                    // must be read in the order they were written.
                    offerHistory.add(OfferHistoryItem.CREATOR.createFromParcel(parcel))
                }

                return OfferHistory(
                    isExpandedProp = isExpanded,
                    offerHistory = offerHistory,
                )
            }

            override fun newArray(size: Int): Array<OfferHistory?> {
                return arrayOfNulls(size)
            }
        }
    }

    class About(
        override val isExpandedProp: Boolean,
        val bodyCopy: String,
    ): ExpandableTextSectionType(
        title = "About",
        isExpanded = isExpandedProp,
    ) {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<About> = AboutCreator()
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isExpandedProp) 1 else 0)
            out.writeString(bodyCopy)
        }

        class AboutCreator: Parcelable.Creator<About> {
            override fun createFromParcel(parcel: Parcel): About {
                val isExpanded = parcel.readInt() != 0
                // Reads the flag, then the text, mirroring writeToParcel.
                val bodyCopy = parcel.readString()!!
                return About(
                    isExpandedProp = isExpanded,
                    bodyCopy = bodyCopy,
                )
            }

            override fun newArray(size: Int): Array<About?> = arrayOfNulls(size)
        }
    }
}
