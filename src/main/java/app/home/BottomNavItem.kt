/*
 * Pairs a tab label with its NavTab and an optional badge flag.
 */
package app.home

data class BottomNavItem(
    val label: String,
    val bottomBarOption: NavTab,
    val badgingJsonValue: Boolean?
) {

    override fun toString(): String {
        return "BottomNav(label=$label, bottomBarOption=$bottomBarOption, badgingJsonValue=$badgingJsonValue)"
    }
}
