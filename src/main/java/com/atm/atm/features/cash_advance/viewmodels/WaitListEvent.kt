/*
 * Defines the one-shot events the wait-list view model posts; JoinedEvent is the only case.
 */
package com.atm.atm.features.cash_advance.viewmodels

sealed class WaitListEvent {
    object JoinedEvent : WaitListEvent()
}
