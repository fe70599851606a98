/*
 * Defines five singleton message kinds, each a Parcelable object so it can travel through a Bundle
 * and come back as the same instance. Every object writes the single Int 1, and its CREATOR reads
 * that Int and returns the object itself instead of building a new one. The value 1 is the same
 * for all five, so it does not tell the kinds apart. Android's writeParcelable and readParcelable
 * pick the right CREATOR from the class name stored alongside.
 */
package com.atm.atm.features.invest.fragments

import android.os.Parcel
import android.os.Parcelable

sealed class KYCMessageType : Parcelable {

    // == Members == //
    object InvestmentAccountLocked : KYCMessageType() {
        /**
         * 0 means the parcel content holds no file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes one Int, and the matching CREATOR reads exactly one Int back; the two must
            // stay in step.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<InvestmentAccountLocked> = object : Parcelable.Creator<InvestmentAccountLocked> {
            override fun createFromParcel(source: Parcel): InvestmentAccountLocked {
                // The Int is read and discarded only to advance the parcel position past what
                // writeToParcel wrote. Skipping this read would misalign whatever is read next.
                source.readInt()
                return InvestmentAccountLocked
            }

            override fun newArray(size: Int): Array<InvestmentAccountLocked?> = arrayOfNulls(size)
        }

    }

    /**
     * Parcels like InvestmentAccountLocked: one Int out, one Int read back, same instance
     * returned.
     */
    object InvestmentAccountClosed : KYCMessageType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<InvestmentAccountClosed> = object : Parcelable.Creator<InvestmentAccountClosed> {
            override fun createFromParcel(source: Parcel): InvestmentAccountClosed {
                source.readInt()
                return InvestmentAccountClosed
            }

            override fun newArray(size: Int): Array<InvestmentAccountClosed?> = arrayOfNulls(size)
        }
    }

    object ApplicationProcessing : KYCMessageType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ApplicationProcessing> = object : Parcelable.Creator<ApplicationProcessing> {
            override fun createFromParcel(source: Parcel): ApplicationProcessing {
                source.readInt()
                return ApplicationProcessing
            }

            override fun newArray(size: Int): Array<ApplicationProcessing?> = arrayOfNulls(size)
        }
    }

    object SubmissionError : KYCMessageType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SubmissionError> = object : Parcelable.Creator<SubmissionError> {
            override fun createFromParcel(source: Parcel): SubmissionError {
                source.readInt()
                return SubmissionError
            }

            override fun newArray(size: Int): Array<SubmissionError?> = arrayOfNulls(size)
        }
    }

    object ProcessingError : KYCMessageType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ProcessingError> = object : Parcelable.Creator<ProcessingError> {
            override fun createFromParcel(source: Parcel): ProcessingError {
                source.readInt()
                return ProcessingError
            }

            override fun newArray(size: Int): Array<ProcessingError?> = arrayOfNulls(size)
        }
    }
}
