package app.adapters

import app.graphql.input.DepositInterval
import graphql.adapter.b_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Maps DepositInterval to and from its rawValue string.
 */
object DepositIntervalAdapter : b_2<DepositInterval> {
    override fun a(reader: f_2, customScalarAdapters: p_2): DepositInterval {
        // The !! throws NullPointerException when A0 returns null.
        val rawValue = reader.A0()!!
        return DepositInterval.safeValueOf(rawValue)
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: DepositInterval) {
        writer.I0(value.rawValue)
    }
}
