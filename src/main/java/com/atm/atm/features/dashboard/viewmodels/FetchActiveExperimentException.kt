/*
 * Exception carrying only a message, recorded to Crashlytics when an experiment flag lookup fails.
 */
package com.atm.atm.features.dashboard.viewmodels

import androidx.annotation.Keep

@Keep
class FetchActiveExperimentException(message: String) : Exception(message)
