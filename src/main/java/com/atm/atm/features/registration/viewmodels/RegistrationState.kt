/*
 * Sealed set of registration states, with Idle as its sole object.
 */
package com.atm.atm.features.registration.viewmodels

sealed class RegistrationState {
    object Idle : RegistrationState()
}
