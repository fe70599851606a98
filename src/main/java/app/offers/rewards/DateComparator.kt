package app.offers.rewards

import app.offers.model.PartnerOffer

class DateComparator : Comparator<PartnerOffer> {
    override fun compare(r1: PartnerOffer, r2: PartnerOffer): Int {
        // r2 before r1 gives descending order, newest first. A null date sorts last.
        return compareValues(r2.partner.createdAt, r1.partner.createdAt)
    }
}
