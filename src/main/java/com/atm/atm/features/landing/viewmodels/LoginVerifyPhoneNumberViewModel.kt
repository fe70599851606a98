/*
 * Defines a stateless ViewModel exposing one onContinue method with an empty body.
 */
package com.atm.atm.features.landing.viewmodels

import androidx.lifecycle.ViewModel

class LoginVerifyPhoneNumberViewModel : ViewModel() {

    fun onContinue() {

    }
}
