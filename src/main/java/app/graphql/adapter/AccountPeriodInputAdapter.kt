package app.graphql.adapter

import app.graphql.AccountPerformanceAggregatedQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Writes only the query variables, accountId before period. Reading is unsupported, so a always
 * throws.
 */
internal object AccountPeriodInputAdapter : b_2<AccountPerformanceAggregatedQuery>
{
    override fun b(writer: g_2, customScalarAdapters: p_2, value: AccountPerformanceAggregatedQuery) {
        with(writer) {
            r0("accountId")
            d_2.a.b(this, customScalarAdapters, value.accountId)
            r0("period")
            d_2.a.b(this, customScalarAdapters, value.period)
        }
    }

    override fun a(reader: f_2, customScalarAdapters: p_2): AccountPerformanceAggregatedQuery {
        error("Input type used in output position")
    }
}
