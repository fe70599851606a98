/*
 * Wraps an exception thrown while showing the Adjoe offerwall; @Keep retains the class through
 * code shrinking.
 */
package com.atm.atm.features.dashboard.activities

import androidx.annotation.Keep

@Keep
class AdjoeOfferWallError(e: Exception) : Exception(e)
