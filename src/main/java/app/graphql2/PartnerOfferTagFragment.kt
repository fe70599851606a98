/*
 * Holds a partner offer tag's id, name and optional priority order.
 */
package app.graphql2

data class PartnerOfferTagFragment (
    val id: String,
    val name: String,
    val priorityOrder: Int?,
)
