/*
 * The first pipe-separated part picks the kind; later parts fill the arguments of the kinds that
 * take them.
 */
package app.util2

import app.dashboard.content.DashboardItemKind

/**
 * Reads a DashboardItemKind back from the text that its toString writes, e.g. "CalroTra|2|5";
 * null for any other text.
 */
object ItemKinds {
    fun resolve(kind: String?): DashboardItemKind? {
        // A null kind returns null; a non-null one always splits into at least one part, so
        // first() cannot throw.
        val parts = kind?.split("|") ?: return null
        // Missing or non-numeric counts become 0, so "CalroTra|2" gives CalroTra(2, 0); missing
        // NativeAd parts become empty strings.
        return when (parts.first()) {
            "ShareWithFriends" -> DashboardItemKind.ShareWithFriends
            "OpenInvestmentAccount" -> DashboardItemKind.OpenInvestmentAccount
            "RewardsPortal" -> DashboardItemKind.RewardsPortal
            "InvestFirstStock" -> DashboardItemKind.InvestFirstStock
            "LorneNia" -> DashboardItemKind.LorneNia
            "CalroTra" -> DashboardItemKind.CalroTra(
                parts.getOrNull(1)?.toIntOrNull() ?: 0,
                parts.getOrNull(2)?.toIntOrNull() ?: 0,
            )
            "NativeAd" -> DashboardItemKind.NativeAd(parts.getOrNull(1).orEmpty(), parts.getOrNull(2).orEmpty())
            else -> null
        }
    }
}
