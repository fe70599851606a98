/*
 * Closed set of feature keys, each object fixing one label string; because it is sealed, a when
 * over FeatureSource can cover every case.
 */
package app.data

sealed class FeatureSource(val label: String) {
    object LedgerInvestSplitSource : FeatureSource("ledger-invest-split-android")
    object HomeInvestHeaderSource : FeatureSource("home-invest-header")
    object LocationForegroundServiceSource : FeatureSource("android-location-foreground-service")
    object HomeHeaderFavoritesSource : FeatureSource("home-header-favorites")
    object InAppTutorialSource : FeatureSource("in-app-tutorial")
}
