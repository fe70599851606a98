/*
 * A callback that takes a nullable tutorial id and ignores it.
 */
package com.atm.atm.features.dashboard.fragments

object IgnoreStringCallback : (String?) -> Unit {
    override fun invoke(ignoredTutorialId: String?) {
    }
}
