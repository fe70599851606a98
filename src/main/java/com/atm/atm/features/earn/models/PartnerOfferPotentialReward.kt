/*
 * Holds an offer's potential reward as an optional current amount, an optional original amount and
 * a reward type. Because Parcel has no nullable double, each amount is written after an int flag,
 * and createFromParcel reads the flag before deciding whether a double follows. The write order
 * and the read order must match, field by field.
 */
package com.atm.atm.features.earn.models

import android.os.Parcel
import android.os.Parcelable
import app.graphql.input.PartnerRewardTypeEnum

data class PartnerOfferPotentialReward(
    val amount: Double?,
    val originalAmount: Double?,
    val rewardTypeEnum: PartnerRewardTypeEnum
) : Parcelable {
    /**
     * Default reward: both amounts are zero, not null, and the type is UNKNOWN__.
     */
    constructor() : this(0.0, 0.0, PartnerRewardTypeEnum.UNKNOWN__)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable amount is preceded by a flag: 0 for null, 1 for a value
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }

        if (originalAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(originalAmount)
        }

        // The type goes last, by name. For example, amount null and originalAmount 5.0 write int
        // 0, int 1, double 5.0, then the name.
        parcel.writeString(rewardTypeEnum.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PartnerOfferPotentialReward> {
            override fun createFromParcel(parcel: Parcel): PartnerOfferPotentialReward {
                return PartnerOfferPotentialReward(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    PartnerRewardTypeEnum.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<PartnerOfferPotentialReward?> {
                return arrayOfNulls(size)
            }
        }
    }
}
