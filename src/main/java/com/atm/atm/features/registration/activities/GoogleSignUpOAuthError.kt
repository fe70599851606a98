package com.atm.atm.features.registration.activities

import androidx.annotation.Keep

/**
 * Exception representing an OAuth error during the Google sign up
 */
@Keep
class GoogleSignUpOAuthError(message: String) : Exception(message)
