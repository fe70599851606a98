/*
 * Defines a closed set of feature flags, each a singleton holding its string key.
 */
package app.core2

sealed class FeatureFlag(val key: String) {
    object HideRpCategoryDetailLabelsFlag : FeatureFlag("hide-rp-category-detail-labels")
    object HideRewardsPortalBannerFlag : FeatureFlag("hide-rewards-portal-banner")
    object SearchEndpointFlag : FeatureFlag("search-endpoint")
    object MinimalOfferDetailFlag : FeatureFlag("minimal-offer-detail")
}
