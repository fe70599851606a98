/*
 * Supplies a callback for a selected PlacementType that ignores its argument and does nothing.
 */
package app.dashboard.organism

import app.home.PlacementType

object OfferSelectedConsumer : (PlacementType) -> Unit {
    fun onOfferSelected(it: PlacementType) {
    }

    override fun invoke(it: PlacementType) {
        onOfferSelected(it)
    }

}
