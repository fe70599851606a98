/*
 * Holds one notification's texts, image links, deeplink, read flag and timestamp, and turns it
 * into an Android Parcel or a string map. writeToParcel and ParcelCreator.createFromParcel must
 * use the same field order and types, so adding or reordering a field means changing both
 * together. The read flag is the only field that can change after construction.
 */
package com.atm.atm.features.notifications.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Model that contains the data we get from a given notification
 */
class NotificationContentModel(

        /**
         * The notification's technical id
         */
        val id: String = "",

        /**
         * The notification's header/title
         */
        val title: String? = null,

        /**
         * The notification's body/copy
         */
        val copy: String? = null,

        /**
         * The notification's CTA label
         */
        val cta: String? = null,

        /**
         * The image url
         */
        val imageUrl: String? = null,

        /**
         * The main image url
         */
        val mainImageUrl: String? = null,

        val mcid: String? = null,

        /**
         * The notification's deeplink
         */
        val deeplink: String? = null,

        /**
         * Status to know if a notification has been read
         */
        var read: Boolean = false,

        val actionId: String? = null,

        val timestamp: Long = 0

) : Parcelable {

    /**
     * Writes the fields in constructor order. Nullable strings are written as they are, and read
     * is stored as an Int of 1 or 0 because it is written as an Int rather than a Boolean.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.title)
        parcel.writeString(this.copy)
        parcel.writeString(this.cta)
        parcel.writeString(this.imageUrl)
        parcel.writeString(this.mainImageUrl)
        parcel.writeString(this.mcid)
        parcel.writeString(this.deeplink)
        parcel.writeInt(if (this.read) 1 else 0)
        parcel.writeString(this.actionId)
        parcel.writeLong(this.timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds a map that always holds id and adds each other text field only when it is non-null,
     * using snake_case keys for the two image links. read, actionId and timestamp are never
     * included. For example, with only id and cta set, the result holds exactly the keys id and
     * cta.
     */
    fun toMap(): Map<String, String> {
        val map = mutableMapOf<String, String>("id" to id)
        title?.let { map["title"] = it }
        copy?.let { map["copy"] = it }
        cta?.let { map["cta"] = it }
        imageUrl?.let { map["image_url"] = it }
        mainImageUrl?.let { map["main_image_url"] = it }
        mcid?.let { map["mcid"] = it }
        deeplink?.let { map["deeplink"] = it }
        return map
    }

    /**
     * True only when cta and deeplink are both non-null and non-empty. For example, a cta of
     * "Open" with a null or empty deeplink gives false, and a null cta gives false whatever
     * deeplink holds.
     */
    fun hasCtaOrDeeplink(): Boolean {
        var hasLink = false
        if (!cta.isNullOrEmpty()) {
            hasLink = !deeplink.isNullOrEmpty()
        }
        return hasLink
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationContentModel> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<NotificationContentModel> {
        override fun createFromParcel(parcelIn: Parcel): NotificationContentModel {
            // Reads values in the exact order writeToParcel wrote them. id is written from a
            // non-null property, so the !! holds for any parcel produced by writeToParcel.
            return NotificationContentModel(
                    id = parcelIn.readString()!!,
                    title = parcelIn.readString(),
                    copy = parcelIn.readString(),
                    cta = parcelIn.readString(),
                    imageUrl = parcelIn.readString(),
                    mainImageUrl = parcelIn.readString(),
                    mcid = parcelIn.readString(),
                    deeplink = parcelIn.readString(),
                    read = parcelIn.readInt() != 0,
                    actionId = parcelIn.readString(),
                    timestamp = parcelIn.readLong()
            )
        }

        override fun newArray(size: Int): Array<NotificationContentModel?> {
            return arrayOfNulls(size)
        }
    }
}
