/*
 * Holds a bid reward as a PartnerBidRewardEnum type and an exact BigDecimal amount. The amount
 * arrives as a string from the fragment and is parsed once in the constructor.
 */
package com.atm.atm.features.earn.models

import android.os.Parcel
import android.os.Parcelable
import app.data.graphql.PartnerBidRewardFragment
import app.graphql.input.PartnerBidRewardEnum
import java.math.BigDecimal

data class PartnerBidReward(
    val type: PartnerBidRewardEnum,
    val amount: BigDecimal
) : Parcelable {
    /**
     * A missing fragment or type falls back to USD; a missing amount parses "0.0", giving zero
     * with scale 1, while "12.50" keeps scale 2.
     */
    constructor(fragment: PartnerBidRewardFragment?) : this(
        type = fragment?.type ?: PartnerBidRewardEnum.USD,
        amount = BigDecimal(fragment?.amount ?: "0.0")
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The type is stored by constant name, so reading it back needs a matching
     * PartnerBidRewardEnum constant; the amount is stored with writeSerializable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeSerializable(amount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PartnerBidReward> {
            override fun createFromParcel(parcel: Parcel): PartnerBidReward {
                return PartnerBidReward(
                    PartnerBidRewardEnum.valueOf(parcel.readString()!!),
                    parcel.readSerializable() as BigDecimal
                )
            }

            override fun newArray(size: Int): Array<PartnerBidReward?> {
                return arrayOfNulls(size)
            }
        }
    }
}
