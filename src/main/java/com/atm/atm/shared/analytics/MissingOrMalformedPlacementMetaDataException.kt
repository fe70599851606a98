/*
 * An Exception subclass that carries only a message and is kept from code shrinking.
 */
package com.atm.atm.shared.analytics

import androidx.annotation.Keep

@Keep
class MissingOrMalformedPlacementMetaDataException(message: String) : Exception(message)
