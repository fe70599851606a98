/*
 * Models an HTML ad: the base fields plus its markup content. It is built from an optional GraphQL
 * fragment and carried across Parcels. It redeclares id, the dates and the type as its own
 * properties and passes them up to BaseAdModel. It replaces the base parcel layout with one that
 * puts content right after id, so its own CREATOR, not BaseAdModel's, must read it back.
 */
package com.atm.sdk.shared.data.repositories

import android.os.Parcel
import android.os.Parcelable
import app.graphql.types.AdType
import app.graphql2.HtmlAdFragment
import java.util.Date

data class HTMLAdModel(
    val id: String,
    val content: String,
    override val servedImpressionId: String,
    val createdAt: Date,
    val updatedAt: Date,
    override val adTypeEnum: AdType,
) : BaseAdModel(
    id = id,
    servedImpressionId = servedImpressionId,
    createdAt = createdAt,
    updatedAt = updatedAt,
    adTypeEnum = adTypeEnum,
) {
    /**
     * A null fragment gives empty strings and the current time for both dates. For example,
     * HTMLAdModel(null, AdType.HTML_AD) has id "" and content "", and only the type is taken from
     * the caller.
     */
    constructor(htmlAd: HtmlAdFragment?, adTypeEnum: AdType) :
            this(
                id = htmlAd?.id ?: "",
                content = htmlAd?.content ?: "",
                servedImpressionId = htmlAd?.servedImpressionId ?: "",
                createdAt = htmlAd?.createdAt ?: Date(),
                updatedAt = htmlAd?.updatedAt ?: Date(),
                adTypeEnum = adTypeEnum,
            )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(content)
        out.writeString(servedImpressionId)
        out.writeSerializable(createdAt)
        out.writeSerializable(updatedAt)
        out.writeString(adTypeEnum.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HTMLAdModel> {
            override fun createFromParcel(parcel: Parcel): HTMLAdModel {
                // Reads fields in exactly the order writeToParcel wrote them. Moving a field on
                // either side shifts every later read.
                return HTMLAdModel(
                    id = parcel.readString()!!,
                    content = parcel.readString()!!,
                    servedImpressionId = parcel.readString()!!,
                    createdAt = parcel.readSerializable() as Date,
                    updatedAt = parcel.readSerializable() as Date,
                    adTypeEnum = AdType.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<HTMLAdModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
