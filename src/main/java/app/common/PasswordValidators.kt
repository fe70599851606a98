package app.common

/**
 * The pattern the password and ZIP code inputs check before they submit: some text other than
 * spaces. The code holds no other rule; the server checks what it accepts.
 */
object PasswordValidators {
    val validator = Regex(".*\\S.*")

    fun getPasswordValidator(): Regex = validator

    fun passwordValidator(): Regex = validator
}
