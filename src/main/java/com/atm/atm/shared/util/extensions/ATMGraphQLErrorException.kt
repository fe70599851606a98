/*
 * A plain Exception that carries only a message; @Keep keeps it through code shrinking.
 */
package com.atm.atm.shared.util.extensions

import androidx.annotation.Keep

@Keep
class ATMGraphQLErrorException(
    message: String
) : java.lang.Exception(message)
