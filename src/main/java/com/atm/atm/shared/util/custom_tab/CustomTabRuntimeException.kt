/*
 * A plain Exception that carries only a message; @Keep keeps it through code shrinking.
 */
package com.atm.atm.shared.util.custom_tab

import androidx.annotation.Keep

@Keep
class CustomTabRuntimeException(
    message: String
) : java.lang.Exception(message)
