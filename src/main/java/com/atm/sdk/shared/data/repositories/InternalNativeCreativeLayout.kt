/*
 * Carries the optional height and width strings of a native creative's layout. They are copied
 * from a GraphQL fragment and passed through Parcels.
 */
package com.atm.sdk.shared.data.repositories

import android.os.Parcel
import android.os.Parcelable
import app.graphql2.InternalNativeCreativeLayoutFragment

data class InternalNativeCreativeLayout(
    val height: String?,
    val width: String?,
) : Parcelable {
    /**
     * A null fragment still yields a layout object, with both values null.
     */
    constructor(fragment: InternalNativeCreativeLayoutFragment?) :
            this(
                height = fragment?.height,
                width = fragment?.width,
            )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes just the two strings with no header. NativeAdModel calls this inline after its own
     * presence marker and reads them back through CREATOR in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(height)
        out.writeString(width)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InternalNativeCreativeLayout> {
            override fun createFromParcel(parcel: Parcel): InternalNativeCreativeLayout {
                return InternalNativeCreativeLayout(
                    height = parcel.readString(),
                    width = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<InternalNativeCreativeLayout?> {
                return arrayOfNulls(size)
            }
        }
    }
}
