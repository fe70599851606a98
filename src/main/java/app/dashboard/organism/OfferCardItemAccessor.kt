package app.dashboard.organism

import app.offers.model.PartnerOffer

// Content type lookup for the offer grid; offers have no content type.
class OfferCardItemAccessor(private val offers: List<PartnerOffer>) : Function1<Int, Any?> {
    /**
     * Indexing still throws for an index outside offers before null is returned.
     */
    override fun invoke(index: Int): Any? {
        offers[index]
        return null
    }
}
