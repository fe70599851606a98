/*
 * Sign-out request carrying only a clientMutationId, absent by default.
 */
package app.graphql.input

import com.apollographql.apollo3.api.Optional

data class SignOutUserInput(
    val clientMutationId: Optional<String?> = Optional.Absent
)
