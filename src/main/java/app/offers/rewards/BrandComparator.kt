/*
 * Orders partner offers by partner name, ascending, using compareValues on the two names.
 */
package app.offers.rewards

import app.offers.model.PartnerOffer

class BrandComparator : Comparator<PartnerOffer> {
    override fun compare(r1: PartnerOffer, r2: PartnerOffer): Int {
        return compareValues(r1.partner.name, r2.partner.name)
    }
}
