/*
 * Holds a partner's id, name, texts and image URLs, built from a PartnerFragment or read from a
 * Parcel. The fragment constructor turns a missing fragment or a missing id or name into empty
 * strings, so both non-null fields always have a value. writeToParcel and CREATOR must use the
 * same field order, because the Parcel stores values by position, not by name.
 */
package com.atm.atm.features.earn.models

import android.os.Parcel
import android.os.Parcelable
import app.data.graphql.PartnerFragment

data class Partner(
    val id: String,
    val dataUsageDescription: String?,
    val description: String?,
    val bannerUrl: String?,
    val iconUrl: String?,
    val name: String,
    val shortDescription: String?
) : Parcelable {
    /**
     * Empty partner: id and name are empty strings and every optional text or URL is null.
     */
    constructor() : this("", null, null, null, null, "", null)

    /**
     * A null fragment gives the same result as the no-argument constructor, because each field
     * falls back to null or an empty string.
     */
    constructor(fragment: PartnerFragment?) : this(
        id = fragment?.id ?: "",
        dataUsageDescription = fragment?.dataUsageDescription,
        description = fragment?.description,
        bannerUrl = fragment?.bannerUrl,
        iconUrl = fragment?.iconUrl,
        name = fragment?.name ?: "",
        shortDescription = fragment?.shortDescription
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes seven strings in declaration order; createFromParcel reads them back in exactly this
     * order, so reordering either side breaks round trips.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(dataUsageDescription)
            writeString(description)
            writeString(bannerUrl)
            writeString(iconUrl)
            writeString(name)
            writeString(shortDescription)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Partner> {
            override fun createFromParcel(parcel: Parcel): Partner {
                // The !! on id and name holds because writeToParcel writes those two non-null
                // properties at positions one and six.
                return Partner(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Partner?> {
                return arrayOfNulls(size)
            }
        }
    }
}
