/*
 * Models a native ad: the base fields plus call-to-action text and URIs, optional texts, an
 * optional layout and an optional linked HTML ad. The fragment constructor maps nullable GraphQL
 * data into it, and writeToParcel and CREATOR move it across Parcels field by field. The two must
 * keep the same order, since each read consumes the next value written. The layout is written
 * inline after a presence marker, while the linked ad goes through writeParcelable, which records
 * its class so the matching CREATOR rebuilds it.
 */
package com.atm.sdk.shared.data.repositories

import android.os.Parcel
import android.os.Parcelable
import app.graphql.types.AdType
import app.graphql2.NativeAdFragment
import java.util.Date

data class NativeAdModel(
    val id: String,
    override val servedImpressionId: String,
    val createdAt: Date,
    val updatedAt: Date,
    override val adTypeEnum: AdType,
    val cta: String,
    val ctaUri: String,
    val deeplinkUri: String?,
    val description: String?,
    private val disclosure: String?,
    val internalLayout: InternalNativeCreativeLayout?,
    val linkedAd: BaseAdModel?,
    val mainImageUrl: String?,
    private val termsAndConditionsUrl: String?,
) : BaseAdModel(
    id = id,
    servedImpressionId = servedImpressionId,
    createdAt = createdAt,
    updatedAt = updatedAt,
    adTypeEnum = adTypeEnum,
) {

    /**
     * With a null fragment, id, cta and ctaUri become "" and both dates become now. deeplinkUri,
     * description and disclosure stay null, but mainImageUrl and termsAndConditionsUrl become ""
     * even though their types allow null.
     */
    constructor(fragment: NativeAdFragment?, adTypeEnum: AdType) : this(
        id = fragment?.id ?: "",
        servedImpressionId = fragment?.servedImpressionId ?: "",
        createdAt = fragment?.createdAt ?: Date(),
        updatedAt = fragment?.updatedAt ?: Date(),
        adTypeEnum = adTypeEnum,
        cta = fragment?.cta ?: "",
        ctaUri = fragment?.ctaUri ?: "",
        deeplinkUri = fragment?.deeplinkUri,
        description = fragment?.description,
        disclosure = fragment?.disclosure,
        internalLayout = fragment?.internalLayout?.internalNativeCreativeLayoutFragment?.let {
            InternalNativeCreativeLayout(it)
        },
        linkedAd = fragment?.linkedAd?.onHtmlAd?.let {
            HTMLAdModel(it.htmlAdFragment, AdType.HTML_AD)
        },
        mainImageUrl = fragment?.mainImageUrl ?: "",
        termsAndConditionsUrl = fragment?.termsAndConditionsUrl ?: "",
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(servedImpressionId)
        out.writeSerializable(createdAt)
        out.writeSerializable(updatedAt)
        out.writeString(adTypeEnum.name)
        out.writeString(cta)
        out.writeString(ctaUri)
        out.writeString(deeplinkUri)
        out.writeString(description)
        out.writeString(disclosure)
        // Presence marker, followed by the layout's own fields when present
        if (internalLayout == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            internalLayout.writeToParcel(out, flags)
        }

        // writeParcelable records the runtime class, so an HTMLAdModel here is read back through
        // HTMLAdModel.CREATOR. A null writes a marker that reads back as null.
        out.writeParcelable(linkedAd, flags)
        out.writeString(mainImageUrl)
        out.writeString(termsAndConditionsUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NativeAdModel> {
            override fun createFromParcel(parcel: Parcel): NativeAdModel {
                // Mirrors writeToParcel. For the layout, an int of 0 means absent, and any other
                // value means the layout's two strings follow. The class loader passed for
                // linkedAd resolves the class name written with it.
                return NativeAdModel(
                    id = parcel.readString()!!,
                    servedImpressionId = parcel.readString()!!,
                    createdAt = parcel.readSerializable() as Date,
                    updatedAt = parcel.readSerializable() as Date,
                    adTypeEnum = AdType.valueOf(parcel.readString()!!),
                    cta = parcel.readString()!!,
                    ctaUri = parcel.readString()!!,
                    deeplinkUri = parcel.readString(),
                    description = parcel.readString(),
                    disclosure = parcel.readString(),
                    internalLayout = if (parcel.readInt() == 0) {
                        null
                    } else {
                        InternalNativeCreativeLayout.CREATOR.createFromParcel(parcel)
                    },
                    linkedAd = parcel.readParcelable(
                        NativeAdModel::class.java.classLoader
                    ),
                    mainImageUrl = parcel.readString(),
                    termsAndConditionsUrl = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<NativeAdModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
