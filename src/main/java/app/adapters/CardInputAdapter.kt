package app.adapters

import app.graphql.input.Phone
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object CardInputAdapter : b_2<Phone> {
    override fun a(reader: f_2, customScalarAdapters: p_2): Phone {
        throw IllegalStateException("Input type used in output position")
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: Phone) {
        // Both keys are always written, code first; code goes through d_2.b while number uses
        // d_2.a.
        writer.r0("code")
        d_2.b.b(writer, customScalarAdapters, value.code)
        writer.r0("number")
        d_2.a.b(writer, customScalarAdapters, value.number)
    }
}
