/*
 * Lists the events the dashboard reacts to. Being sealed, a when over DashboardEvent can cover
 * every case without an else branch. The cases take three shapes: classes with a Destination
 * payload that defaults to null, classes holding a content model or a single value, and objects
 * that act as plain signals.
 */
package com.atm.atm.features.dashboard.activities

import app.common.Destination

import com.atm.atm.features.dashboard.fragments.ATMInfoModalContentModel
import com.atm.atm.features.notifications.models.NotificationContentModel
import com.atm.atm.features.taldavia.composables.screens.BrazeRewardCommContentModel
import com.atm.atm.shared.ui.braze.fragments.NotificationDrawerContentModel

sealed class DashboardEvent {

    /**
     * The six payload events have the same nullable Destination field, so a handler can tell them
     * apart only by their type.
     */
    class PayloadEvent(val payload: Destination? = null): DashboardEvent()
    class OptionalPayloadEvent(val payload: Destination? = null): DashboardEvent()
    class PayloadOptionalEvent(val payload: Destination? = null): DashboardEvent()
    class SurveyPayloadEvent(val payload: Destination? = null): DashboardEvent()
    class ReviewEvent(val payload: Destination? = null): DashboardEvent()
    class OptionalEvent(val payload: Destination? = null): DashboardEvent()

    /**
     * These four each carry the content model that the matching modal, notification or reward
     * screen displays.
     */
    class AtmInfoModalEvent(val contentModel: ATMInfoModalContentModel): DashboardEvent()
    class NotificationEvent(val contentModel: NotificationContentModel): DashboardEvent()
    class NotificationDrawerEvent(val contentModel: NotificationDrawerContentModel): DashboardEvent()
    class BrazeRewardEvent(val contentModel: BrazeRewardCommContentModel): DashboardEvent()
    /**
     * OtherFlagEvent and FlagEvent also differ only by type; each holds one Boolean.
     */
    class OtherFlagEvent(val isEnabled: Boolean): DashboardEvent()
    class FlagEvent(val isEnabled: Boolean): DashboardEvent()
    class MessageEvent(val message: String?): DashboardEvent()
    /**
     * These are singletons, so each emission of one is the same instance and matches by identity.
     */
    object OnBoardingEvent: DashboardEvent()
    object RefreshEvent: DashboardEvent()
    object DismissedEvent: DashboardEvent()
    object ClosedEvent: DashboardEvent()
    object CloseInfoEvent: DashboardEvent()
    object RetryEvent: DashboardEvent()
    object SkipEvent: DashboardEvent()
    object CancelledEvent: DashboardEvent()
    object ResumedEvent: DashboardEvent()
    object ShownEvent: DashboardEvent()
    object HiddenEvent: DashboardEvent()
}
