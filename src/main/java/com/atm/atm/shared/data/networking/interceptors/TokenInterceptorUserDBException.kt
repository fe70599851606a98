/*
 * Carries just a message string through to the Exception base class.
 */
package com.atm.atm.shared.data.networking.interceptors

import androidx.annotation.Keep

@Keep
class TokenInterceptorUserDBException(
    message: String,
) : Exception(message)
