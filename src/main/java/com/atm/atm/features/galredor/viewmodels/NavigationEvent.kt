/*
 * Navigation signals that the tour view models post through navigationEvents for observers to act
 * on.
 */
package com.atm.atm.features.galredor.viewmodels

sealed class NavigationEvent {
    object Completed : NavigationEvent()
    object WhileUsingNext : NavigationEvent()
    object AlwaysAllowNext : NavigationEvent()
    object PushNoteNext : NavigationEvent()
}
