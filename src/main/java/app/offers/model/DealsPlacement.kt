package app.offers.model

/**
 * Pairs a placement id with the list of deals for it.
 */
class DealsPlacement(override val placementId: String,
                     val deals: List<Deal>) : Placement(placementId)
