/*
 * Sign-in credential fields, all defaulting to Optional.Absent, so the constructor enforces no
 * phone, email, code or password combination.
 */
package app.graphql.input

import com.apollographql.apollo3.api.Optional

data class SignInUserInput(
    val clientMutationId: Optional<String?> = Optional.Absent,
    val phone: Optional<Phone?> = Optional.Absent,
    val email: Optional<String?> = Optional.Absent,
    val smsVerificationCode: Optional<String?> = Optional.Absent,
    val password: Optional<String?> = Optional.Absent
)
