package app.config;

// Builders for in-app navigation deep links.
public final class NavigationLinks {
    public static final NavigationLinks INSTANCE = new NavigationLinks();

    private NavigationLinks() {
    }

    /**
     * Default-argument helper: bits 1, 2 and 4 of mask null out categoryId, offerId and
     * placementId; a null id then drops its query parameter, so mask 5 with ids c, o, p yields
     * ?nav=rewards&offer_id=o.
     */
    public static String buildRewardsUrl$default(NavigationLinks navigationLinks, String categoryId, String offerId, String placementId, int mask, Object unused) {
        if ((mask & 1) != 0) {
            categoryId = null;
        }
        if ((mask & 2) != 0) {
            offerId = null;
        }
        if ((mask & 4) != 0) {
            placementId = null;
        }
        return navigationLinks.buildRewardsUrl(categoryId, offerId, placementId);
    }

    public final String buildRewardsUrl(String categoryId, String offerId, String placementId) {
        return "exampleapp://app_navigator/?nav=rewards" + (categoryId != null ? "&category_id=" + categoryId : "") + (offerId != null ? "&offer_id=" + offerId : "") + (placementId != null ? "&placement_id=" + placementId : "");
    }

    public static String buildOfferUrl$default(NavigationLinks navigationLinks, String offerId, int mask, Object unused) {
        if ((mask & 1) != 0) {
            offerId = null;
        }
        return navigationLinks.buildOfferUrl(offerId);
    }

    /**
     * A null offerId is not dropped here; string concatenation appends the text null.
     */
    public final String buildOfferUrl(String offerId) {
        return "exampleapp://app_navigator/?nav=native_offer&offer_id=" + offerId;
    }
}
