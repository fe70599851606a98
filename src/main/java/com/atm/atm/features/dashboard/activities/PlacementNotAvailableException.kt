/*
 * Signals that a survey placement failed to load. It keeps the placement id and provider for
 * handlers and puts both in the message; @Keep retains the class through shrinking.
 */
package com.atm.atm.features.dashboard.activities

import androidx.annotation.Keep

@Keep
class PlacementNotAvailableException(
    val placementId: String,
    val surveyProvider: String
) : Exception("Placement with id $placementId failed to load for $surveyProvider")
