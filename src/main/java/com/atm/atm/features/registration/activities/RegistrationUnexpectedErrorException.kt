package com.atm.atm.features.registration.activities

import androidx.annotation.Keep

/**
 * Exception representing an unexpected failure during the registration process
 */
@Keep
class RegistrationUnexpectedErrorException(message: String) : Exception(message)
