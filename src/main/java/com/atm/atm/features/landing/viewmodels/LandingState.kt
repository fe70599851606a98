/*
 * Closed set of landing-screen states; the cases that carry data hold the loaded user, the entered
 * phone input, or the phone together with its verification code.
 */
package com.atm.atm.features.landing.viewmodels

import app.graphql.input.Phone
import com.atm.atm.shared.data.networking.models.User

sealed class LandingState {
    object Idle : LandingState()
    object Loading : LandingState()
    object Completed : LandingState()
    class UserLoaded(val user: User? = null) : LandingState()
    class PhoneEntered(val countryCode: String, val phoneNumber: String) : LandingState()
    class CodeEntered(val phone: Phone, val verificationCode: String) : LandingState()
}
