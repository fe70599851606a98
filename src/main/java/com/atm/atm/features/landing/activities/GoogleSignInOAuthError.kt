package com.atm.atm.features.landing.activities

import androidx.annotation.Keep

/**
 * Represents an error that occurred during the Google Sign-In OAuth process.
 *
 * The [@Keep] annotation prevents this class from being removed or renamed by
 * ProGuard or R8 during the build process.
 *
 * @param message A human-readable message describing the error.
 *
 */
@Keep
class GoogleSignInOAuthError(message: String): Exception(message)
