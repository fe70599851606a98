package app.graphql.input

import graphql.adapter.AttributeMapper

/**
 * Only clientMutationId may be omitted; the account id and application are required.
 */
data class ResubmitInvestmentApplicationInput(
    val clientMutationId: AttributeMapper<String> = AttributeMapper.absent,
    val investmentAccountId: String,
    val investmentApplication: InvestmentApplicationInput
)
