package app.adapters

import app.graphql.input.TransactionStatusEnum
import graphql.adapter.b_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object IdScalarAdapter2 : b_2<TransactionStatusEnum> {
    override fun a(reader: f_2, customScalarAdapters: p_2): TransactionStatusEnum {
        // A null string from the reader throws here instead of producing a status.
        return TransactionStatusEnum.safeValueOf(reader.A0()!!)
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: TransactionStatusEnum) {
        writer.I0(value.rawValue)
    }
}
