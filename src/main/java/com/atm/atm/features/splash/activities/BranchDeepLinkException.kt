/*
 * Exception carrying only a message; @Keep stops code shrinking from removing or renaming it.
 */
package com.atm.atm.features.splash.activities

import androidx.annotation.Keep

@Keep
class BranchDeepLinkException(message: String) : Exception(message)
