package app.common

/**
 * The password rule of sign-up and password changes: at least 8 characters, with at least one
 * letter and one digit.
 */
object PasswordValidators {
    val validator = Regex("^(?=.*[A-Za-z])(?=.*\\d).{8,}$")

    fun getPasswordValidator(): Regex = validator

    fun passwordValidator(): Regex = validator
}
