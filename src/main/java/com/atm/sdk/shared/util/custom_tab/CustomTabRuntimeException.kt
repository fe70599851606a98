/*
 * Exception that carries only a message; @Keep keeps it through code shrinking.
 */
package com.atm.sdk.shared.util.custom_tab

import androidx.annotation.Keep

@Keep
class CustomTabRuntimeException(message: String) : Exception(message)
