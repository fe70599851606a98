/*
 * Holds a partner record, built either empty or from a GraphQL PartnerFragment, and makes it
 * Parcelable so it can travel in intents and Bundles. equals, hashCode and toString cover all ten
 * fields, including the two private descriptions, giving it value equality like a data class.
 * writeToParcel and PartnerCreator.createFromParcel must handle the fields in the same order and
 * with the same types, because a Parcel is read back by position.
 */
package com.atm.sdk.offers.data.models

import android.os.Parcel
import android.os.Parcelable
import app.graphql2.PartnerFragment
import java.util.Date

class Partner(
    val id: String,
    private val dataUsageDescription: String?,
    val description: String?,
    val bannerUrl: String?,
    val iconUrl: String?,
    val name: String,
    private val shortDescription: String?,
    val minimalOfferDetailOverride: Boolean,
    val favorite: Boolean,
    val createdAt: Date?,
) : Parcelable {
    /**
     * Empty instance: id and name are empty strings, the nullable fields are null and both flags
     * are false.
     */
    constructor() : this(
        id = "",
        dataUsageDescription = null,
        description = null,
        bannerUrl = null,
        iconUrl = null,
        name = "",
        shortDescription = null,
        minimalOfferDetailOverride = false,
        favorite = false,
        createdAt = null,
    )

    /**
     * A null fragment gives the same values as the no-argument constructor; a missing id or name
     * becomes an empty string and a missing flag becomes false.
     */
    constructor(fragment: PartnerFragment?) : this(
        id = fragment?.id ?: "",
        dataUsageDescription = fragment?.dataUsageDescription,
        description = fragment?.description,
        bannerUrl = fragment?.bannerUrl,
        iconUrl = fragment?.iconUrl,
        name = fragment?.name ?: "",
        shortDescription = fragment?.shortDescription,
        minimalOfferDetailOverride = fragment?.minimalOfferDetailOverride ?: false,
        favorite = fragment?.favorite ?: false,
        createdAt = fragment?.createdAt,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Partner) return false

        return id == other.id && dataUsageDescription == other.dataUsageDescription &&
            description == other.description && bannerUrl == other.bannerUrl &&
            iconUrl == other.iconUrl && name == other.name &&
            shortDescription == other.shortDescription &&
            minimalOfferDetailOverride == other.minimalOfferDetailOverride && favorite == other.favorite &&
            createdAt == other.createdAt
    }

    /**
     * Combines fields with multiplier 31 in the same order as equals; a null adds 0 and a boolean
     * adds 1 or 0, so equal partners always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (dataUsageDescription?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (bannerUrl?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + (shortDescription?.hashCode() ?: 0)
        result = 31 * result + (if (minimalOfferDetailOverride) 1 else 0)
        result = 31 * result + (if (favorite) 1 else 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "Partner(id=$id, dataUsageDescription=$dataUsageDescription, description=$description, bannerUrl=$bannerUrl, iconUrl=$iconUrl, name=$name, shortDescription=$shortDescription, minimalOfferDetailOverride=$minimalOfferDetailOverride, favorite=$favorite, createdAt=$createdAt)"
    }

    /**
     * 0 declares that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go out as ints 1 or 0, and createdAt goes out as a Serializable, which also covers
     * null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(dataUsageDescription)
        out.writeString(description)
        out.writeString(bannerUrl)
        out.writeString(iconUrl)
        out.writeString(name)
        out.writeString(shortDescription)
        out.writeInt(if (minimalOfferDetailOverride) 1 else 0)
        out.writeInt(if (favorite) 1 else 0)
        out.writeSerializable(createdAt)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Partner> = PartnerCreator()
    }

    class PartnerCreator : Parcelable.Creator<Partner> {
        /**
         * Reads in exactly the write order. The !! on id and name holds because writeToParcel
         * writes them from non-null properties, and any non-zero int reads back as true.
         */
        override fun createFromParcel(parcel: Parcel): Partner {
            return Partner(
                parcel.readString()!!, // id
                parcel.readString(), // dataUsageDescription
                parcel.readString(), // description
                parcel.readString(), // bannerUrl
                parcel.readString(), // iconUrl
                parcel.readString()!!, // name
                parcel.readString(), // shortDescription
                parcel.readInt() != 0, // minimalOfferDetailOverride
                parcel.readInt() != 0, // favorite
                parcel.readSerializable() as Date?, // createdAt
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): kotlin.Array<Partner?> = arrayOfNulls(size)
    }
}
