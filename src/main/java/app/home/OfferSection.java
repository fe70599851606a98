/*
 * Builds a section from a referral fragment, holding header strings plus one OfferItem for each
 * history entry. Each field is copied from a fragment getter, and items come from toItems. Only
 * title and subtitle can be read from outside.
 */
package app.home;

import app.graphql.input.ReferralRewardCriteriaEnum;
import app.data.graphql.ReferralFragment;


import java.util.ArrayList;
import java.util.List;

public final class OfferSection {
    private final String title;

    private final List<OfferItem> items;

    private final String subtitle;

    private final String caption;

    private final ReferralRewardCriteriaEnum icon;

    private final String link;

    public OfferSection(String title, List<OfferItem> items, String subtitle, String caption, ReferralRewardCriteriaEnum icon, String link) {
        this.title = title;
        this.items = items;
        this.subtitle = subtitle;
        this.caption = caption;
        this.icon = icon;
        this.link = link;
    }

    /**
     * Mapping by position: code to title, referrerName to subtitle, rewardAmount to caption,
     * rewardCriteria to icon, and rewardCriteriaDescription to link. A null input makes every
     * field null.
     */
    public OfferSection(ReferralFragment input) {
        this(input == null ? null : input.getCode(), toItems(input), input == null ? null : input.getReferrerName(), input == null ? null : input.getRewardAmount(), input == null ? null : input.getRewardCriteria(), input == null ? null : input.getRewardCriteriaDescription());
    }

    // Null when there is no input or no history.
    private static List<OfferItem> toItems(ReferralFragment input) {
        List<ReferralFragment.History> history = input == null ? null : input.getHistory();
        List<OfferItem> result;
        if (history != null) {
            // Capacity is the history's size; items keep the history order.
            result = new ArrayList(history.size());

            // A null entry in the list throws a NullPointerException here. A null fragment inside
            // an entry is handled by OfferItem, which then holds only nulls.
            for (ReferralFragment.History it : history) {
                result.add(new OfferItem(it.getReferralHistoryFragment()));
            }
        } else {
            result = null;
        }

        return result;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }
}
