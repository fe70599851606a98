/*
 * Boolean callback that ignores its argument; passed as the graph's scrubbing handler.
 */
package com.atm.atm.features.invest.viewmodels

internal object NoOpBooleanHandler : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
