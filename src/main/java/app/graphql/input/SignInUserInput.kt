package app.graphql.input

import graphql.adapter.AttributeMapper

/**
 * Every credential defaults to absent; this type enforces no combination of phone, email, code or
 * password.
 */
data class SignInUserInput(
    val clientMutationId: AttributeMapper<String> = AttributeMapper.absent,
    val phone: AttributeMapper<Phone> = AttributeMapper.absent,
    val email: AttributeMapper<String> = AttributeMapper.absent,
    val smsVerificationCode: AttributeMapper<String> = AttributeMapper.absent,
    val password: AttributeMapper<String> = AttributeMapper.absent
)
