/*
 * Exception that carries only a message string; @Keep protects it from removal or renaming by
 * shrinkers.
 */
package com.atm.sdk.shared.util.extensions

import androidx.annotation.Keep

@Keep
class ATMGraphQLErrorException(message: String): Exception(message)
