/*
 * Orders partner offers by potential reward amount, largest first, by comparing the second offer's
 * amount against the first's.
 */
package app.offers.rewards

import app.offers.model.PartnerOffer

class FixedAmountComparator : Comparator<PartnerOffer> {
    override fun compare(r1: PartnerOffer, r2: PartnerOffer): Int {
        return compareValues(
            r2.partnerOfferPotentialReward.amount,
            r1.partnerOfferPotentialReward.amount,
        )
    }
}
