/*
 * Holds a partner bid: its id and optional name, plus three nested models for the partner, its
 * offer and its reward. The fragment constructor passes each nested fragment to the matching
 * model's constructor, and those constructors fill in defaults when a fragment is null. When
 * parceled, the nested models are written inline one after another, so the bid's data is one flat
 * run of fields.
 */
package com.atm.atm.features.earn.models

import android.os.Parcel
import android.os.Parcelable
import app.data.graphql.PartnerBidFragment

data class PartnerBid(
    val id: String,
    val name: String?,
    val partner: Partner,
    val slimPartnerOffer: SlimPartnerOffer,
    val reward: PartnerBidReward
) : Parcelable {
    /**
     * The offer is taken only from the union's onDeal branch; any other branch gives a null
     * fragment, so SlimPartnerOffer falls back to a null amount and UNKNOWN__ type.
     */
    constructor(fragment: PartnerBidFragment?) : this(
        id = fragment?.id ?: "",
        name = fragment?.name,
        partner = Partner(fragment?.partner?.partnerFragment),
        slimPartnerOffer = SlimPartnerOffer(fragment?.partnerOffer?.partnerOfferUnionFragment?.onDeal?.offerForBidFragment),
        reward = PartnerBidReward(fragment?.reward?.partnerBidRewardFragment),
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nested models go through their own writeToParcel, not writeParcelable, so no class name or
     * null marker is stored; that makes them non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(name)
            partner.writeToParcel(parcel, flags)
            slimPartnerOffer.writeToParcel(parcel, flags)
            reward.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PartnerBid> {
            override fun createFromParcel(parcel: Parcel): PartnerBid {
                // Nested CREATORs are called directly, in the same order they were written, each
                // consuming exactly the fields its writer produced.
                return PartnerBid(
                    parcel.readString()!!,
                    parcel.readString(),
                    Partner.CREATOR.createFromParcel(parcel),
                    SlimPartnerOffer.CREATOR.createFromParcel(parcel),
                    PartnerBidReward.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PartnerBid?> {
                return arrayOfNulls(size)
            }
        }
    }
}
