/*
 * Three singleton deployment environments, each mapped to a lowercase name; @Parcelize lets a
 * flavor travel in a Bundle or an Intent.
 */
package com.atm.sdk.shared.constants

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class ATMOffersFlavor : Parcelable {
    @Parcelize
    object Dev : ATMOffersFlavor()
    @Parcelize
    object Stage : ATMOffersFlavor()
    @Parcelize
    object Production : ATMOffersFlavor()

    /**
     * Returns "dev", "stage" or "production"; ServerConfig chooses its addresses by comparing
     * flavor objects and does not use this name.
     */
    fun getEnvironmentName(): String? {
        return when {
            this == Dev ->{
                "dev"
            }
            this == Stage ->{
                "stage"
            }
            this == Production ->{
                "production"
            }
            else -> {
                null
            }
        }
    }
}
