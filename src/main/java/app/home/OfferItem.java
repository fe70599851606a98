/*
 * Holds six final values taken from a referral history record. The second constructor copies them
 * from a ReferralHistoryFragment, or leaves every field null when given none.
 */
package app.home;

import app.graphql.input.ReferralRewardCriteriaEnum;
import app.data.graphql.ReferralHistoryFragment;

import java.util.Date;

public final class OfferItem {
    private final String code;

    private final Date image;

    private final String label;

    private final String detail;

    private final Date endDate;

    private final ReferralRewardCriteriaEnum startDate;

    public OfferItem(String code, Date image, String label, String detail, Date endDate, ReferralRewardCriteriaEnum startDate) {
        this.code = code;
        this.image = image;
        this.label = label;
        this.detail = detail;
        this.endDate = endDate;
        this.startDate = startDate;
    }

    /**
     * The order of the getters fixes the mapping: amount to code, createdAt to image, firstName to
     * label, lastName to detail, qualifiedAt to endDate, rewardCriteria to startDate.
     */
    public OfferItem(ReferralHistoryFragment input) {
        this(input == null ? null : input.getAmount(), input == null ? null : input.getCreatedAt(), input == null ? null : input.getFirstName(), input == null ? null : input.getLastName(), input == null ? null : input.getQualifiedAt(), input == null ? null : input.getRewardCriteria());
    }
}
