/*
 * Room type converters between a flavor and its stored environment name.
 */
package converters

import com.atm.sdk.shared.constants.ATMOffersFlavor

/**
 * Stores a flavor as its environment name ("dev", "stage", "production").
 */
class ATMOffersFlavorConverter {
    @androidx.room.TypeConverter
    fun fromFlavor(flavor: ATMOffersFlavor): String? = flavor.getEnvironmentName()

    /**
     * Production's name is tested first, then Stage's; any other stored value reads back as Dev.
     */
    @androidx.room.TypeConverter
    fun toFlavor(name: String?): ATMOffersFlavor = when (name) {
        ATMOffersFlavor.Production.getEnvironmentName() -> ATMOffersFlavor.Production
        ATMOffersFlavor.Stage.getEnvironmentName() -> ATMOffersFlavor.Stage
        else -> ATMOffersFlavor.Dev
    }
}
