package app.graphql.input

import graphql.adapter.AttributeMapper

/**
 * Both fields default to absent, so an instance can be built with no arguments.
 */
data class SendSignInSMSInput(
    val clientMutationId: AttributeMapper<String> = AttributeMapper.absent,
    val phone: AttributeMapper<Phone> = AttributeMapper.absent
)
