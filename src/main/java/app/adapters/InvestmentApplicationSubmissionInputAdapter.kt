package app.adapters

import app.graphql.input.ResubmitInvestmentApplicationInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Write-only adapter for ResubmitInvestmentApplicationInput; a always throws.
 */
object InvestmentApplicationSubmissionInputAdapter : b_2<ResubmitInvestmentApplicationInput> {
    override fun a(reader: f_2, customScalarAdapters: p_2): ResubmitInvestmentApplicationInput = throw IllegalStateException("Input type used in output position")

    override fun b(writer: g_2, customScalarAdapters: p_2, value: ResubmitInvestmentApplicationInput) {
        if (value.clientMutationId is g0_2.c_2) {
            writer.r0("clientMutationId")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
        }
        // investmentAccountId is always written, followed by investmentApplication.
        // investmentApplication goes through PersonalInformationInputAdapter, the same nested
        // adapter the submit input uses.
        writer.r0("investmentAccountId")
        d_2.a.b(writer, customScalarAdapters, value.investmentAccountId)
        writer.r0("investmentApplication")
        d_2.d(PersonalInformationInputAdapter, false).b(writer, customScalarAdapters, value.investmentApplication)
    }
}
