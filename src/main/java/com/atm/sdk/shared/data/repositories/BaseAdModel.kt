/*
 * Holds the fields every ad model shares and makes them Parcelable. writeToParcel and CREATOR must
 * use the same order: id, impression id, two serialized dates, then the ad type's enum name.
 * createFromParcel turns that name back into a value with AdType.valueOf.
 */
package com.atm.sdk.shared.data.repositories

import android.os.Parcel
import android.os.Parcelable
import app.graphql.types.AdType
import java.util.Date

open class BaseAdModel(
    id: String,
    open val servedImpressionId: String,
    private val createdAt: Date,
    private val updatedAt: Date,
    open val adTypeEnum: AdType,
) : Parcelable {

    /**
     * Stored privately under its own name. Subclasses shown here declare their own id property and
     * pass it in.
     */
    private val adId: String = id

    /**
     * The no-argument form gives id "mock", an empty impression id, both dates set to now and type
     * AdType.UNKNOWN__.
     */
    constructor() : this(
        id = "mock",
        servedImpressionId = "",
        createdAt = Date(),
        updatedAt = Date(),
        adTypeEnum = AdType.UNKNOWN__,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(adId)
        out.writeString(servedImpressionId)
        out.writeSerializable(createdAt)
        out.writeSerializable(updatedAt)
        out.writeString(adTypeEnum.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BaseAdModel> {
            override fun createFromParcel(parcel: Parcel): BaseAdModel {
                // Fields are read in write order. A null string hit by !! throws, and a type name
                // not in AdType makes valueOf throw IllegalArgumentException.
                return BaseAdModel(
                    id = parcel.readString()!!,
                    servedImpressionId = parcel.readString()!!,
                    createdAt = parcel.readSerializable() as Date,
                    updatedAt = parcel.readSerializable() as Date,
                    adTypeEnum = AdType.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<BaseAdModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
