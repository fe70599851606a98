package app.adapters

import app.graphql.input.EmploymentStatus
import graphql.adapter.b_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Maps EmploymentStatus to and from its rawValue string.
 */
object EmploymentStatusAdapter : b_2<EmploymentStatus> {
    override fun a(reader: f_2, customScalarAdapters: p_2): EmploymentStatus {
        // The !! throws NullPointerException when A0 returns null.
        val rawValue = reader.A0()!!
        return EmploymentStatus.safeValueOf(rawValue)
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: EmploymentStatus) {
        writer.I0(value.rawValue)
    }
}
