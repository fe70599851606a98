package app.graphql.adapter

import app.graphql.ConfirmPhoneMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object ConfirmPhoneAdapter :
    b_2<ConfirmPhoneMutation.Data> {

    private val RESPONSE_NAMES = listOf("confirmPhone")


    /**
     * confirmPhone!! throws NullPointerException if the loop never assigns it, so Data always
     * holds a ConfirmPhone.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): ConfirmPhoneMutation.Data {
        var confirmPhone: ConfirmPhoneMutation.ConfirmPhone? = null
        while (reader.h1(RESPONSE_NAMES) == 0) {
            confirmPhone = d_2.d(ErrorsListAdapter, false, 1, null).a(reader, customScalarAdapters)
        }
        return ConfirmPhoneMutation.Data(
            confirmPhone!!
        )
    }


    /**
     * ErrorsListAdapter is wrapped with d_2.d(..., false, 1, null) here and in a(), so keep both
     * calls the same.
     */
    override fun b(writer: g_2, customScalarAdapters: p_2, value: ConfirmPhoneMutation.Data) {

        writer.r0("confirmPhone")
        d_2.d(ErrorsListAdapter, false, 1, null).b(writer, customScalarAdapters, value.confirmPhone)
    }
}
