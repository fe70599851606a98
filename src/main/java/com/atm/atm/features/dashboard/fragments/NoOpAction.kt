/*
 * A private object whose only function returns Unit and has no effect.
 */
package com.atm.atm.features.dashboard.fragments

private object NoOpAction {
    fun doNothing() = Unit
}
