package app.graphql.adapter

import app.graphql.ConfirmPhoneMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object ErrorsListAdapter :
    b_2<ConfirmPhoneMutation.ConfirmPhone> {

    private val RESPONSE_NAMES = listOf("errors")


    /**
     * errors stays null when h1 never returns 0, and ConfirmPhone accepts that. TypedNodeAdapter3
     * has the same d_2.c/d_2.a/d_2.b wrapping in b(), so change both together.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): ConfirmPhoneMutation.ConfirmPhone {
        var errors: List<ConfirmPhoneMutation.Error>? = null
        while (reader.h1(RESPONSE_NAMES) == 0) {
            errors = d_2.b(d_2.a(d_2.c(
                TypedNodeAdapter3, true))).a(reader, customScalarAdapters)
        }
        return ConfirmPhoneMutation.ConfirmPhone(
            errors
        )
    }


    override fun b(writer: g_2, customScalarAdapters: p_2, value: ConfirmPhoneMutation.ConfirmPhone) {

        writer.r0("errors")
        d_2.b(d_2.a(d_2.c(
            TypedNodeAdapter3, true))).b(writer, customScalarAdapters, value.errors)
    }
}
