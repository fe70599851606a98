/*
 * Represents an order as Buy, Sell or Unknown, each a singleton Parcelable. Each object writes one
 * Int, and its CREATOR reads that Int back and returns the same object, so identity checks still
 * hold after unparcelling. toString maps the kinds to lowercase words.
 */
package com.atm.atm.features.invest.fragments

import android.os.Parcel
import android.os.Parcelable

sealed class OrderType : Parcelable {

    object Buy : OrderType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Buy> = object : Parcelable.Creator<Buy> {
            override fun createFromParcel(source: Parcel): Buy {
                // Reads the Int written by writeToParcel so the parcel position stays in step.
                source.readInt()
                return Buy
            }

            override fun newArray(size: Int): Array<Buy?> = arrayOfNulls(size)
        }
    }

    object Sell : OrderType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Sell> = object : Parcelable.Creator<Sell> {
            override fun createFromParcel(source: Parcel): Sell {
                source.readInt()
                return Sell
            }

            override fun newArray(size: Int): Array<Sell?> = arrayOfNulls(size)
        }
    }

    /**
     * Parcels like Buy and Sell; in toString it falls to the else branch, which returns an empty
     * string.
     */
    object Unknown : OrderType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Unknown> = object : Parcelable.Creator<Unknown> {
            override fun createFromParcel(source: Parcel): Unknown {
                source.readInt()
                return Unknown
            }

            override fun newArray(size: Int): Array<Unknown?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        // The when compares against the singletons. Because createFromParcel returns the same
        // object, an unparcelled Buy still matches the Buy branch.
        return when (this) {
            Buy -> "buy"
            Sell -> "sell"
            else -> ""
        }
    }
}
