/*
 * Forgot-password request fields; each defaults to Optional.Absent, which differs from an explicit
 * null value.
 */
package app.graphql.input

import com.apollographql.apollo3.api.Optional

data class ForgotPasswordInput(
    val clientMutationId: Optional<String?> = Optional.Absent,
    val phone: Optional<Phone?> = Optional.Absent,
    val email: Optional<String?> = Optional.Absent
)
