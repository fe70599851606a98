package app.adapters

import app.graphql.input.BankAccountStatusEnum
import graphql.adapter.b_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object CodeAdapter : b_2<BankAccountStatusEnum> {
    override fun a(reader: f_2, customScalarAdapters: p_2): BankAccountStatusEnum {
        // The !! turns a null read into NullPointerException before safeValueOf is called.
        return BankAccountStatusEnum.safeValueOf(reader.A0()!!)
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: BankAccountStatusEnum) {
        writer.I0(value.value)
    }
}
