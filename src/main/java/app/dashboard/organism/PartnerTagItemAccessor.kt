package app.dashboard.organism

import com.atm.sdk.shared.models.PartnerOfferTag

// Content type lookup for the tag grid; tags have no content type.
class PartnerTagItemAccessor(private val tags: List<PartnerOfferTag>) : Function1<Int, Any?> {
    /**
     * Indexing still throws for an index outside tags before null is returned.
     */
    override fun invoke(index: Int): Any? {
        tags[index]
        return null
    }
}
