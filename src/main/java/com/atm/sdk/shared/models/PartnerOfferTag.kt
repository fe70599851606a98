/*
 * Represents an offer tag as a nullable key, label and priority, built directly or from a GraphQL
 * tag fragment, and passed between components as a Parcelable. Equality and hashing use all three
 * fields, but toString shows only priority and label. The FACTORY companion supplies the Parcel
 * creator and a default tag whose label persists in companion state across calls.
 */
package com.atm.sdk.shared.models

import android.os.Parcel
import android.os.Parcelable
import app.graphql2.PartnerOfferTagFragment

class PartnerOfferTag(key: String?, label: String?, priority: Int?) : Parcelable {

    /**
     * Maps the fragment's id to key, name to label and priorityOrder to priority; a null fragment
     * gives a tag with all three null.
     */
    constructor(tag: PartnerOfferTagFragment?) : this(
        key = tag?.id,
        label = tag?.name,
        priority = tag?.priorityOrder
    )

    val key: String?
    val label: String?
    val priority: Int?


    init {
        this.key = key
        this.label = label
        this.priority = priority
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartnerOfferTag) return false

        if (key != other.key) return false
        if (label != other.label) return false
        if (priority != other.priority) return false

        return true

    }

    /**
     * Combines the fields with multiplier 31, counting a null field as 0, so it uses the same
     * fields equals compares.
     */
    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (priority?.hashCode() ?: 0)
        return result
    }

    /**
     * Leaves out the key; the default tag prints as "-1 / All " with a trailing space.
     */
    override fun toString(): String {
        return "$priority / $label "
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(label)
        // Writes a presence flag before the priority. A null priority writes a single 0, while a
        // priority of 5 writes 1 then 5, and the creator's inline if reads them back in that
        // order.
        if (priority == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(priority)
        }
    }

    companion object FACTORY {

        // Remembered label for the default tag; set once from the first non-null name
        private var category = ""

        @JvmField
        val CREATOR: Parcelable.Creator<PartnerOfferTag> = object : Parcelable.Creator<PartnerOfferTag> {
            override fun createFromParcel(`in`: Parcel): PartnerOfferTag {
                return PartnerOfferTag(
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readInt()
                )
            }

            override fun newArray(size: Int): Array<PartnerOfferTag?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Create a default tag
         *
         * @return Default instance
         */
        fun createDefault(tagName: String? = null): PartnerOfferTag {
            // The remembered label lives in the companion and is shared by every caller. For
            // example, createDefault("Food") followed by createDefault("Games") gives the label
            // "Food" both times.
            if (category.isEmpty() && tagName != null) {
                category = tagName
            }

            // Uses key "default" and priority -1, and labels the tag "All" until a name has been
            // remembered.
            return PartnerOfferTag(
                "default",
                category.ifEmpty { "All" },
                -1,
            )
        }

        fun createTestTag(): PartnerOfferTag {
            return PartnerOfferTag(
                "test_tag",
                "Test tag",
                1,
            )
        }
    }
}
