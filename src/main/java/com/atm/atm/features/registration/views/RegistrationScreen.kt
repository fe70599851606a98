/*
 * Two registration screen states as singletons: pending and ready.
 */
package com.atm.atm.features.registration.views

sealed class RegistrationScreen {
    object PendingState : RegistrationScreen()
    object ReadyState : RegistrationScreen()
}
