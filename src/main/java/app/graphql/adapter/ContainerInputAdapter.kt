package app.graphql.adapter

import app.adapters.InvestmentSymbolInputAdapter
import app.graphql.AssignAddOnMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Writes only the "input" variable through InvestmentSymbolInputAdapter. a always throws, so this
 * adapter is never used to parse a response.
 */
internal object ContainerInputAdapter : b_2<AssignAddOnMutation>
{
    override fun b(writer: g_2, customScalarAdapters: p_2, value: AssignAddOnMutation) {
        with(writer) {
            r0("input")
            d_2.d(InvestmentSymbolInputAdapter, false).b(this, customScalarAdapters, value.input)
        }
    }

    override fun a(reader: f_2, customScalarAdapters: p_2): AssignAddOnMutation {
        error("Input type used in output position")
    }
}
