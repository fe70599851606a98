/*
 * Handles a tap on the account strength item: it records an analytics event carrying the item's
 * deeplink and the completed and total task counts, then navigates to a fixed account strength
 * deeplink.
 */
package app.dashboard.organism

import app.home.CalroTraItem
import app.home.InternalItem

class CalroTraClickAction(
    private val trackEvent: (String, Map<String, String>, String?) -> Unit,
    private val navigate: (String) -> Unit,
    private val item: InternalItem,
    private val tasks: Map<CalroTraItem, String>,
) : () -> Unit {
    override fun invoke() {
        trackAndNavigate()
    }

    private fun trackAndNavigate() {
        // The item's own deeplink is only reported in the event, never followed.
        val deeplink = "atmapp://app_navigator/?nav=account_strength"
        val props = mutableMapOf<String, String>()
        item.deeplink?.let { props["deeplink"] = it }
        props["feature"] = "account_strength"
        // Missing counts are reported as "0".
        props["completed_tasks"] = tasks.getOrDefault(
            CalroTraItem.ACCOUNT_STRENGTH_COMPLETED_TASKS,
            "0"
        )
        props["total_tasks"] = tasks.getOrDefault(
            CalroTraItem.ACCOUNT_STRENGTH_TOTAL_TASKS,
            "0"
        )
        trackEvent("button_tap.internal_feature", props, null)
        navigate(deeplink)
    }
}
