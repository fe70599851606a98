/*
 * A subscribe callback that takes a Unit result and ignores it.
 */
package com.atm.atm.features.dashboard.viewmodels

object IgnoreResultCallback : (Unit) -> Unit {
    override fun invoke(ignoredResult: Unit) {
    }
}
