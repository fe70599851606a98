/*
 * Bank-link request; provider is required, and clientMutationId defaults to Optional.Absent.
 */
package app.graphql.input

import com.apollographql.apollo3.api.Optional

data class LinkBankAccountInput(
    val clientMutationId: Optional<String?> = Optional.Absent,
    val provider: ProviderInput
)
