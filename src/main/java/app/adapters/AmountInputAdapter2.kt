package app.adapters

import app.graphql.input.Amount
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object AmountInputAdapter2 : b_2<Amount> {
    override fun a(reader: f_2, customScalarAdapters: p_2): Amount {
        // Reading always throws, so Amount can only be written through b.
        throw IllegalStateException("Input type used in output position")
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: Amount) {
        writer.r0("amount")
        d_2.a.b(writer, customScalarAdapters, value.amount)
    }
}
