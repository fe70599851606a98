/*
 * A closed set of dashboard item kinds. Five singleton objects carry no data, while two classes
 * carry step progress or ad text. Each kind turns into a string key through toString.
 */
package app.dashboard.content

sealed class DashboardItemKind() {
    object ShareWithFriends : DashboardItemKind()
    object OpenInvestmentAccount : DashboardItemKind()
    object RewardsPortal : DashboardItemKind()
    object InvestFirstStock : DashboardItemKind()
    object LorneNia : DashboardItemKind()
    /**
     * This is a plain class rather than a data class, so equality is by identity. Two separate
     * CalroTra(2, 5) instances are not equal, even though they print the same string.
     */
    class CalroTra(
        val completedSteps: Int,
        val totalSteps: Int
    ) : DashboardItemKind()

    class NativeAd(
        val title: String,
        val description: String
    ) : DashboardItemKind()


    /**
     * Objects print their bare name, while the two classes append their fields after "|". For
     * example, CalroTra(2, 5) prints "CalroTra|2|5".
     */
    override fun toString(): String {
        /**
         * The when is used as an expression over the sealed type, so adding a subclass without a
         * matching branch fails to compile.
         */
        val kind =
            when (this) {
                ShareWithFriends -> "ShareWithFriends"
                OpenInvestmentAccount -> "OpenInvestmentAccount"
                RewardsPortal -> "RewardsPortal"
                InvestFirstStock -> "InvestFirstStock"
                LorneNia -> "LorneNia"
                is CalroTra -> {
                    "CalroTra|$completedSteps|$totalSteps"
                }
                is NativeAd -> "NativeAd|$title|$description"
            }

        return kind
    }
}
