/*
 * Adapts a (Boolean) -> Unit lambda into a named function class that forwards each result
 * unchanged to the lambda it holds.
 */
package com.atm.atm.features.dashboard.activities

internal class BooleanCallback(
    private val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        callback(success)
    }
}
