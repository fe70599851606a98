package app.offers.rewards

import app.offers.model.PartnerOffer

class DateComparator : Comparator<PartnerOffer> {
    override fun compare(r1: PartnerOffer, r2: PartnerOffer): Int {
        // r2 before r1 gives descending order, newest offer first.
        return compareValues(r2.createdAt, r1.createdAt)
    }
}
