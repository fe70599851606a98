package app.graphql.input

import graphql.adapter.AttributeMapper

/**
 * The constructor requires neither phone nor email, since every field defaults to absent.
 */
data class ForgotPasswordInput(
    val clientMutationId: AttributeMapper<String> = AttributeMapper.absent,
    val phone: AttributeMapper<Phone> = AttributeMapper.absent,
    val email: AttributeMapper<String> = AttributeMapper.absent
)
