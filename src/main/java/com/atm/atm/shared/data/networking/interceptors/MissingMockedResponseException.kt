/*
 * Plain Exception subclass whose sole content is the message passed in.
 */
package com.atm.atm.shared.data.networking.interceptors

import androidx.annotation.Keep

@Keep
class MissingMockedResponseException(
    message: String,
) : Exception(message)
