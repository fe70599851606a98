package app.graphql.input

import graphql.adapter.AttributeMapper

/**
 * Holds only the optional mutation id, so an instance with no arguments is valid.
 */
data class SignOutUserInput(
    val clientMutationId: AttributeMapper<String> = AttributeMapper.absent
)
