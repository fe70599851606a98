/*
 * Defines an empty Throwable subtype, marked @Keep so code shrinking retains it.
 */
package com.atm.atm.features.landing.viewmodels

import androidx.annotation.Keep

@Keep
class InvalidEmailPhoneOrPassword : Throwable()
