/*
 * Rethrows any throwable it is given, for use as an error handler.
 */
package com.atm.atm.shared.data.repository

internal object ThrowableRethrower : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = throw error
}
