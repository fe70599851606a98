/*
 * An Exception subclass that holds only a message; @Keep stops shrinkers removing it.
 */
package com.atm.sdk.shared.ui.lists.base

import androidx.annotation.Keep

@Keep
class DelegatedRecylerAdapterException(message: String) : Exception(message)
