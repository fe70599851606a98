package app.adapters

import app.graphql.input.CompressionEnum
import graphql.adapter.b_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object LabelAdapter : b_2<CompressionEnum> {
    override fun a(reader: f_2, customScalarAdapters: p_2): CompressionEnum {
        // The !! throws NullPointerException on a null read, before safeValueOf.
        return CompressionEnum.safeValueOf(reader.A0()!!)
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: CompressionEnum) {
        writer.I0(value.value)
    }
}
