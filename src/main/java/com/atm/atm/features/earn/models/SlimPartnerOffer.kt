/*
 * Wraps a single PartnerOfferPotentialReward built from an OfferForBidFragment's
 * potentialRewardTotal. Parceling passes straight through to the wrapped reward and adds no fields
 * of its own. PartnerBid writes this model inline, so these are the only bytes that PartnerBid's
 * CREATOR reads back for the offer.
 */
package com.atm.atm.features.earn.models

import android.os.Parcel
import android.os.Parcelable
import app.data.graphql.OfferForBidFragment
import app.graphql.input.PartnerRewardTypeEnum

data class SlimPartnerOffer(
    val partnerOfferPotentialReward: PartnerOfferPotentialReward
) : Parcelable {
    constructor(fragment: OfferForBidFragment?) : this(
        PartnerOfferPotentialReward(
            fragment?.potentialRewardTotal?.amount?.toDoubleOrNull(),
            fragment?.potentialRewardTotal?.originalAmount?.toDoubleOrNull(),
            fragment?.potentialRewardTotal?.rewardType ?: PartnerRewardTypeEnum.UNKNOWN__
        )
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The wrapper adds no marker or extra field, which keeps CREATOR's single nested read in line
     * with what was written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        partnerOfferPotentialReward.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SlimPartnerOffer> {
            override fun createFromParcel(parcel: Parcel): SlimPartnerOffer {
                return SlimPartnerOffer(PartnerOfferPotentialReward.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<SlimPartnerOffer?> {
                return arrayOfNulls(size)
            }
        }
    }

}
