/*
 * Events the dashboard view model posts to its screen, sealed so observers can branch over every
 * case; Dialog2 and Message take mutable nullable fields set after construction.
 */
package com.atm.atm.features.dashboard.viewmodels

import app.common.Destination
import app.graphql.types.PartnerOfferCtaClickBehavior
import app.home.WrappedSurveyPlacement

sealed class DashboardEvent {
    class Dialog2: DashboardEvent() {
        var title: String? = null
        var modal: PartnerOfferCtaClickBehavior? = null
    }
    class Message: DashboardEvent() {
        var title: String? = null
        var body: String? = null
    }
    object Nothing: DashboardEvent()
    /**
     * Wraps the activity-level DashboardEvent, a different type that shares this one's simple
     * name.
     */
    class Navigate(val dashboardScreen: com.atm.atm.features.dashboard.activities.DashboardEvent): DashboardEvent()
    class Info(val description: String): DashboardEvent()
    class OpenSurvey(val wrappedSurveyPlacement: WrappedSurveyPlacement) : DashboardEvent()
    class OpenUrl(val url: String) : DashboardEvent()
    class Offer(val offer: Destination?) : DashboardEvent()
    class Promotion(val offer: Destination?) : DashboardEvent()
}
