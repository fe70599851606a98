/*
 * Wraps an exception for an Adjoe offer request made before the SDK was ready; @Keep retains the
 * class through shrinking.
 */
package com.atm.atm.features.dashboard.activities

import androidx.annotation.Keep

@Keep
class AdjoeOfferNotInitializedError(e: Exception) : Exception(e)
