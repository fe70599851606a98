/*
 * Wraps an exception raised while the Adjoe SDK initialises. @Keep retains the class through code
 * shrinking.
 */
package com.atm.atm.features.dashboard.activities

import androidx.annotation.Keep

@Keep
class AdjoeInitError(e: Exception) : Exception(e)
