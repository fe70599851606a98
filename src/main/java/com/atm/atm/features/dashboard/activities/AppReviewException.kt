/*
 * Signals an app review failure with a plain message; @Keep retains the class through code
 * shrinking.
 */
package com.atm.atm.features.dashboard.activities

import androidx.annotation.Keep

@Keep
class AppReviewException(message: String) : Exception(message)
