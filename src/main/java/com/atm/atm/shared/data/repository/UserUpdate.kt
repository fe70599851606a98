/*
 * Sealed set of profile changes, with one subclass per editable field or group of fields. Phone
 * changes carry the calling code and the number separately, password changes carry a confirmation,
 * and dates of birth are passed as text.
 */
package com.atm.atm.shared.data.repository

sealed class UserUpdate {
    class EmailUpdate(val email: String) : UserUpdate()
    class FirstNameUpdate(val firstName: String) : UserUpdate()
    class LastNameUpdate(val lastName: String) : UserUpdate()
    class PhoneUpdate(val countryCallingCode: String, val phoneNumber: String) : UserUpdate()
    class PasswordUpdate(
        val newPassword: String,
        val newPasswordConfirmation: String
    ) : UserUpdate()
    class PersonalInfoUpdate(
        val firstName: String,
        val lastName: String,
        val dob: String,
        val gender: String,
    ) : UserUpdate()
    class PasswordVerifyUpdate(val verifyPassword: String) : UserUpdate()
    class DobUpdate(val dob: String) : UserUpdate()
    class GenderUpdate(val gender: String) : UserUpdate()
}
