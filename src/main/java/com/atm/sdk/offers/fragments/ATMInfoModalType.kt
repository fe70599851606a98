/*
 * Defines the two kinds of info modal, and each one is parcelable on its own. The content model
 * stores the type with writeParcelable, so Android records the concrete class name and later uses
 * that subclass's CREATOR to rebuild it. SurveyReturn carries no data and always comes back as the
 * same singleton, while RewardsReturn carries four nullable strings.
 */
package com.atm.sdk.offers.fragments

import android.os.Parcel
import android.os.Parcelable

sealed class ATMInfoModalType: Parcelable {
    object SurveyReturn: ATMInfoModalType() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes one placeholder int, which SurveyReturnCreator reads and discards, so the two
            // sides must stay in step.
            parcel.writeInt(1)
        }

        class SurveyReturnCreator: Parcelable.Creator<SurveyReturn> {
            override fun createFromParcel(parcel: Parcel): SurveyReturn {
                parcel.readInt()
                return SurveyReturn
            }
            override fun newArray(size: Int): Array<SurveyReturn?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Because it is declared on the object itself, CREATOR becomes a static field of the
         * SurveyReturn class, where Android looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyReturn> = SurveyReturnCreator()
    }
    class RewardsReturn(title: String?, message: String?, amount: String?, originalAmount: String?) : ATMInfoModalType() {
        val title: String? = title
        val message: String? = message
        val amount: String? = amount
        val originalAmount: String? = originalAmount

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(message)
            parcel.writeString(amount)
            parcel.writeString(originalAmount)
        }

        class RewardsReturnCreator : Parcelable.Creator<RewardsReturn> {
            override fun createFromParcel(parcel: Parcel): RewardsReturn {
                // Reads the strings in the same order writeToParcel wrote them, and null values
                // round-trip as null.
                return RewardsReturn(
                    title = parcel.readString(),
                    message = parcel.readString(),
                    amount = parcel.readString(),
                    originalAmount = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RewardsReturn?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RewardsReturn> = RewardsReturnCreator()
        }
    }
}
