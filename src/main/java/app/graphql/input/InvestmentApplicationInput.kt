package app.graphql.input

import graphql.adapter.AttributeMapper

/**
 * Only employmentStatus and country are required; ssn, last4Ssn and the disclosure fields may each
 * be absent.
 */
data class InvestmentApplicationInput(
    val employmentStatus: EmploymentStatus,
    val broker: AttributeMapper<Boolean> = AttributeMapper.absent,
    val directorOf: AttributeMapper<String> = AttributeMapper.absent,
    val politicallyExposedNames: AttributeMapper<String> = AttributeMapper.absent,
    val last4Ssn: AttributeMapper<String> = AttributeMapper.absent,
    val ssn: AttributeMapper<String> = AttributeMapper.absent,
    val country: String,
    val citizenshipCountry: AttributeMapper<String> = AttributeMapper.absent
)
