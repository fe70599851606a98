package app.adapters

import app.graphql.input.WithdrawalEligibilityEnum
import graphql.adapter.b_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object TokenAdapter : b_2<WithdrawalEligibilityEnum> {
    override fun a(reader: f_2, customScalarAdapters: p_2): WithdrawalEligibilityEnum {
        // A null from the reader fails here with NullPointerException instead of being passed to
        // safeValueOf.
        return WithdrawalEligibilityEnum.safeValueOf(reader.A0()!!)
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: WithdrawalEligibilityEnum) {
        writer.I0(value.value)
    }
}
