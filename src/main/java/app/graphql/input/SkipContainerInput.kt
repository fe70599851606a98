package app.graphql.input

import graphql.adapter.AttributeMapper

/**
 * containerId has no default and must always be supplied.
 */
data class SkipContainerInput(
    val clientMutationId: AttributeMapper<String> = AttributeMapper.absent,
    val containerId: String
)
