package app.graphql.input

import graphql.adapter.AttributeMapper

/**
 * provider is required; only clientMutationId can be omitted.
 */
data class LinkBankAccountInput(
    val clientMutationId: AttributeMapper<String> = AttributeMapper.absent,
    val provider: ProviderInput
)
