package app.graphql.adapter

import app.graphql.InvestmentAccountStatusQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

internal object UserWrapperAdapter2 : b_2<InvestmentAccountStatusQuery.InvestmentAccountStatusData> {

    private val RESPONSE_NAMES = listOf("user")

    override fun a(
        reader: f_2,
        customScalarAdapters: p_2,
    ): InvestmentAccountStatusQuery.InvestmentAccountStatusData {
        var user: InvestmentAccountStatusQuery.InvestmentAccountUser? = null

        while (true) {
            when (reader.h1(RESPONSE_NAMES)) {
                // Only index 0 ("user") is handled, and any other index ends the loop.
                0 -> user =
                    d_2.b(d_2.d(InvestmentAccountsDataAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // user stays null when the key is absent. There is no !! check here, unlike the required
        // fields in other adapters.
        return InvestmentAccountStatusQuery.InvestmentAccountStatusData(
            user = user
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: p_2,
        value: InvestmentAccountStatusQuery.InvestmentAccountStatusData,
    ) {
        with(writer) {
            r0("user")
            // This uses the same adapter chain as the reader so that output round-trips.
            d_2.b(d_2.d(InvestmentAccountsDataAdapter, false)).b(this, customScalarAdapters, value.user)
        }
    }
}
