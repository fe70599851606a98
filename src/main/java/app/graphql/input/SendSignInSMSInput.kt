/*
 * SMS sign-in request whose fields all default to Optional.Absent.
 */
package app.graphql.input

import com.apollographql.apollo3.api.Optional

data class SendSignInSMSInput(
    val clientMutationId: Optional<String?> = Optional.Absent,
    val phone: Optional<Phone?> = Optional.Absent
)
