package app.graphql.adapter

import app.graphql.SubmitInvestmentApplicationMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object InvestmentAccountResultAdapter :
    b_2<SubmitInvestmentApplicationMutation.SubmitInvestmentApplication> {

    private val RESPONSE_NAMES = listOf("errors", "investmentAccount")


    override fun a(reader: f_2, customScalarAdapters: p_2): SubmitInvestmentApplicationMutation.SubmitInvestmentApplication {
        var errors: List<SubmitInvestmentApplicationMutation.Error>? = null
        var investmentAccount: SubmitInvestmentApplicationMutation.InvestmentAccount? = null
        // Branch 0 assigns errors and branch 1 assigns investmentAccount, matching their positions
        // in RESPONSE_NAMES, so keep the two in step. Any other value ends the loop.
        while (true) {
            when (reader.h1(RESPONSE_NAMES)) {
                0 -> errors = d_2.b(d_2.a(d_2.c(
                    ShopItemAdapter,
                    true
                ))).a(reader, customScalarAdapters)
                1 -> investmentAccount = d_2.b(d_2.c(
                    NotificationAdapter,
                    true
                )).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Neither field is checked, so both may be null here.
        return SubmitInvestmentApplicationMutation.SubmitInvestmentApplication(
            errors,
            investmentAccount
        )
    }


    /**
     * r0 is called for both keys whatever their values, using the same wrapper chains as a().
     */
    override fun b(writer: g_2, customScalarAdapters: p_2, value: SubmitInvestmentApplicationMutation.SubmitInvestmentApplication) {

        writer.r0("errors")
        d_2.b(d_2.a(d_2.c(ShopItemAdapter, true))).b(writer, customScalarAdapters, value.errors)

        writer.r0("investmentAccount")
        d_2.b(d_2.c(NotificationAdapter, true)).b(writer, customScalarAdapters, value.investmentAccount)
    }
}
