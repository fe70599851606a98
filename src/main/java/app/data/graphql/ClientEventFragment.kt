/*
 * Holds one client event; name and requestId are required, other fields nullable.
 */
package app.data.graphql

data class ClientEventFragment(
    val `data`: Any?,
    val name: String,
    val partnerId: String?,
    val partnerOfferId: String?,
    val requestId: String,
    val servedImpressionId: String?,
)
