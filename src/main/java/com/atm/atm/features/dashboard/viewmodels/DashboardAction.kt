/*
 * Actions for the dashboard, sealed so a when over them is exhaustive; Text and Link hold mutable
 * nullable strings set after construction, and the objects carry no data.
 */
package com.atm.atm.features.dashboard.viewmodels

sealed class DashboardAction {
    class Navigate(val screen: com.atm.atm.features.dashboard.activities.DashboardEvent): DashboardAction()
    class Text: DashboardAction() {
        var text: String? = null
    }
    class Link: DashboardAction() {
        var first: String? = null
        var second: String? = null
    }
    object Dismiss: DashboardAction()
    object Close: DashboardAction()
    object Refresh: DashboardAction()
}
