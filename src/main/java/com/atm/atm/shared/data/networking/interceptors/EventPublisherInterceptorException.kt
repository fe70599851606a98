/*
 * Exception with only a message; adds no fields or behavior.
 */
package com.atm.atm.shared.data.networking.interceptors

import androidx.annotation.Keep

@Keep
class EventPublisherInterceptorException(
    message: String,
) : Exception(message)
