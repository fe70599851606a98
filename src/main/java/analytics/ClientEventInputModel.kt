/*
 * Holds one client event before its request form; totalScreenTime is the only var, while the list
 * and map can change in place.
 */
package analytics

import app.offers.model.LongValue

data class ClientEventInputModel(
    val requestId: String = "",
    val name: String = "",
    val partnerOfferId: String? = null,
    val servedImpressionId: String? = null,
    val partnerId: String? = null,
    val visibilityTimeStampList: MutableList<LongValue> = ArrayList(),
    var totalScreenTime: Float = 0f,
    val data: MutableMap<String, String>? = null,
)
