/*
 * A RuntimeException whose message is the given URL; @Keep keeps the class through code shrinking.
 */
package com.atm.atm.shared.util

import androidx.annotation.Keep

@Keep
class CannotLaunchAttributionLinkException(url: String) : RuntimeException(url)
