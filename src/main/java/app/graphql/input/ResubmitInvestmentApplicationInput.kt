/*
 * Resubmission request requiring investmentAccountId plus a complete InvestmentApplicationInput;
 * clientMutationId stays optional.
 */
package app.graphql.input

import com.apollographql.apollo3.api.Optional

data class ResubmitInvestmentApplicationInput(
    val clientMutationId: Optional<String?> = Optional.Absent,
    val investmentAccountId: String,
    val investmentApplication: InvestmentApplicationInput
)
