package app.graphql.input

import graphql.adapter.AttributeMapper

/**
 * Unlike the resubmit input, this takes no investment account id.
 */
data class SubmitInvestmentApplicationInput(
    val clientMutationId: AttributeMapper<String> = AttributeMapper.absent,
    val investmentApplication: InvestmentApplicationInput
)
