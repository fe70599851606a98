package app.adapters

import app.graphql.input.SubmitInvestmentApplicationInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Write-only adapter for SubmitInvestmentApplicationInput; a always throws.
 */
object InvestmentApplicationInputAdapter : b_2<SubmitInvestmentApplicationInput> {
    override fun a(reader: f_2, customScalarAdapters: p_2): SubmitInvestmentApplicationInput = throw IllegalStateException("Input type used in output position")

    override fun b(writer: g_2, customScalarAdapters: p_2, value: SubmitInvestmentApplicationInput) {
        if (value.clientMutationId is g0_2.c_2) {
            writer.r0("clientMutationId")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
        }
        writer.r0("investmentApplication")
        // Unlike the resubmit input, no investmentAccountId is written. investmentApplication
        // always goes through PersonalInformationInputAdapter.
        d_2.d(PersonalInformationInputAdapter, false).b(writer, customScalarAdapters, value.investmentApplication)
    }
}
