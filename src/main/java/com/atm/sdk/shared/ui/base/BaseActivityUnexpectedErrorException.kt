/*
 * An Exception subclass that holds only a message; @Keep stops shrinkers removing it.
 */
package com.atm.sdk.shared.ui.base

import androidx.annotation.Keep

@Keep
class BaseActivityUnexpectedErrorException(message: String) : Exception(message)
