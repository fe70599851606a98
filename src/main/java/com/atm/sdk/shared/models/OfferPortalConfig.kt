/*
 * Holds the settings an offer portal runs with (publisher key, flavor, placement, UI toggles,
 * optional client header values and a survey refresh cooldown) and carries them across Android
 * Parcels. writeToParcel and CREATOR.createFromParcel work as a pair. The parcel holds no field
 * names, so both must visit the fields in the same order with the same encoding. The no-argument
 * constructor supplies one fixed set of default values.
 */
package com.atm.sdk.shared.models

import android.os.Parcel
import android.os.Parcelable
import com.atm.sdk.shared.constants.ATMOffersFlavor

data class OfferPortalConfig(
    val id: String,
    val publisherApiKey: String,
    val atmOffersFlavor: ATMOffersFlavor,
    val placementId: String,
    val showOfferCategoryBanner: Boolean,
    val useFullZeroStateScreen: Boolean,
    val useFullSearchZeroStateScreen: Boolean,
    val useOfferDetailProgressBar: Boolean,
    val showOfferDetailHistoryItemFullDetails: Boolean,
    val clientUDIDHeaderValue: String? = null,
    val clientIPV4HeaderValue: String? = null,
    val clientIPV6HeaderValue: String? = null,
    val authorizationHeaderValue: String? = null,
    val appIntegratorPackageIdentifier: String? = null,
    val appIntegratorVersion: String? = null,
    val surveysRefreshCooldownInMinutes: Int = 60,
    val mcid: String? = null,
    val mcsid: String? = null,
) : Parcelable {

    /**
     * Sets the required strings to empty, uses the Dev flavor, turns both zero-state screens on
     * and the other three flags off, keeps the 60-minute cooldown and leaves every optional value
     * null.
     */
    constructor() : this(
        id = "",
        publisherApiKey = "",
        atmOffersFlavor = ATMOffersFlavor.Dev,
        placementId = "",
        showOfferCategoryBanner = false,
        useFullZeroStateScreen = true,
        useFullSearchZeroStateScreen = true,
        useOfferDetailProgressBar = false,
        showOfferDetailHistoryItemFullDetails = false,
        clientUDIDHeaderValue = null,
        clientIPV4HeaderValue = null,
        clientIPV6HeaderValue = null,
        authorizationHeaderValue = null,
        appIntegratorPackageIdentifier = null,
        appIntegratorVersion = null,
        surveysRefreshCooldownInMinutes = 60,
        mcid = null,
        mcsid = null
    )

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes each field by position. Booleans become 1 or 0, and nullable strings go to
     * writeString unchanged. createFromParcel reads in exactly this order, so a new field must be
     * added at the same position in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(publisherApiKey)
        // The flavor is nested as its own Parcelable and is read back with this class's class
        // loader.
        parcel.writeParcelable(atmOffersFlavor, flags)
        parcel.writeString(placementId)
        parcel.writeInt(if (showOfferCategoryBanner) 1 else 0)
        parcel.writeInt(if (useFullZeroStateScreen) 1 else 0)
        parcel.writeInt(if (useFullSearchZeroStateScreen) 1 else 0)
        parcel.writeInt(if (useOfferDetailProgressBar) 1 else 0)
        parcel.writeInt(if (showOfferDetailHistoryItemFullDetails) 1 else 0)
        parcel.writeString(clientUDIDHeaderValue)
        parcel.writeString(clientIPV4HeaderValue)
        parcel.writeString(clientIPV6HeaderValue)
        parcel.writeString(authorizationHeaderValue)
        parcel.writeString(appIntegratorPackageIdentifier)
        parcel.writeString(appIntegratorVersion)
        parcel.writeInt(surveysRefreshCooldownInMinutes)
        parcel.writeString(mcid)
        parcel.writeString(mcsid)
    }

    companion object CREATOR : Parcelable.Creator<OfferPortalConfig> {
        /**
         * Rebuilds the object through the primary constructor by position, and any nonzero int
         * becomes true. If the id, key, flavor or placement slot holds null, the as-cast throws
         * instead of returning an object.
         */
        override fun createFromParcel(parcel: Parcel): OfferPortalConfig {
            return OfferPortalConfig(
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readParcelable<ATMOffersFlavor>(OfferPortalConfig::class.java.classLoader) as ATMOffersFlavor,
                parcel.readString() as String,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Returns an array of size null slots; for example, size 3 gives three nulls.
         */
        override fun newArray(size: Int): Array<OfferPortalConfig?> {
            return arrayOfNulls(size)
        }
    }
}
