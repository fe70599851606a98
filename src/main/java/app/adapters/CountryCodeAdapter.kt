package app.adapters

import app.graphql.input.InvestmentAccountStatus
import graphql.adapter.b_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Maps InvestmentAccountStatus to and from its rawValue string.
 */
object CountryCodeAdapter : b_2<InvestmentAccountStatus> {
    override fun a(reader: f_2, customScalarAdapters: p_2): InvestmentAccountStatus {
        // The !! throws NullPointerException when A0 returns null.
        val rawValue = reader.A0()!!
        return InvestmentAccountStatus.safeValueOf(rawValue)
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: InvestmentAccountStatus) {
        writer.I0(value.rawValue)
    }
}
