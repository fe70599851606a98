package com.atm.atm.shared.ui.base

import androidx.annotation.Keep

/**
 * Kept by the shrinker so the class and its name survive.
 */
@Keep
class BaseActivityUnexpectedErrorException(message: String) : Exception(message)
