/*
 * Tracks one impression for analytics: identifiers plus mutable visibility timestamps, screen time
 * and visibility state.
 */
package app.offers.model

/**
 * Every field has a default, so an empty instance can be made; the list and var fields change in
 * place, which also changes equals and hashCode.
 */
data class ImpressionAnalyticsModel(val requestId: String = "",
                                    val name: String = "",
                                    val partnerOfferId: String? = null,
                                    val servedImpressionId: String? = null,
                                    val partnerId: String? = null,
                                    val visibilityTimeStampList: MutableList<LongValue> = arrayListOf(),
                                    var totalScreenTime: Float = 0F,
                                    val data: Map<String, String>? = null,
                                    var isVisible: Boolean = false,
                                    var lastUpdated: Long = 0L)
