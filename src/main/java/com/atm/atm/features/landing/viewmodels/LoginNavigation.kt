/*
 * Sealed set of one-off navigation targets the login screen can observe.
 */
package com.atm.atm.features.landing.viewmodels

sealed class LoginNavigation {
    object NoAccountFound: LoginNavigation()
}
