/*
 * Submission request wrapping a required InvestmentApplicationInput; clientMutationId defaults to
 * Optional.Absent.
 */
package app.graphql.input

import com.apollographql.apollo3.api.Optional

data class SubmitInvestmentApplicationInput(
    val clientMutationId: Optional<String?> = Optional.Absent,
    val investmentApplication: InvestmentApplicationInput
)
