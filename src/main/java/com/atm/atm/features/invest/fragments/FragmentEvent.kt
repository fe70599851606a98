/*
 * Sealed event type with two singletons for a fragment being opened or closed.
 */
package com.atm.atm.features.invest.fragments

sealed class FragmentEvent {
    object OpenedEvent : FragmentEvent()
    object ClosedEvent : FragmentEvent()
}
