package app.graphql.adapter

import app.graphql.SendSignInSmsMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object SendSignInSmsAdapter : b_2<SendSignInSmsMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("sendSignInSms")

    /**
     * A missing or null sendSignInSms leaves Data with a null field instead of failing.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): SendSignInSmsMutation.Data {
        var _sendSignInSms: SendSignInSmsMutation.SendSignInSms? = null
        while(true) {
            when(reader.h1(RESPONSE_NAMES)) {
                0 -> _sendSignInSms = d_2.b(d_2.c(ErrorsDataAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return SendSignInSmsMutation.Data(
            sendSignInSms = _sendSignInSms
        )
    }

    /**
     * Uses the same wrapper chain and false argument as the read path; change both together.
     */
    override fun b(writer: g_2, customScalarAdapters: p_2, value: SendSignInSmsMutation.Data) {
        writer.r0("sendSignInSms")
        d_2.b(d_2.c(ErrorsDataAdapter, false)).b(writer, customScalarAdapters, value.sendSignInSms)

    }
}
