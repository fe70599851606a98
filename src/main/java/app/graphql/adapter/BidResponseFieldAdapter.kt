package app.graphql.adapter

import app.graphql.BidResponseMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object BidResponseFieldAdapter : b_2<BidResponseMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("bidResponse")

    /**
     * A missing bidResponse gives Data with null; the inner BidResponseAdapter also tolerates
     * missing fields.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): BidResponseMutation.Data {
        var _bidResponse: BidResponseMutation.BidResponse? = null
        while(true) {
            when(reader.h1(RESPONSE_NAMES)) {
                0 -> _bidResponse = d_2.b(d_2.c(BidResponseAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return BidResponseMutation.Data(
            bidResponse = _bidResponse
        )
    }

    /**
     * Same wrapper chain and false argument as the read path; change both sides together.
     */
    override fun b(writer: g_2, customScalarAdapters: p_2, value: BidResponseMutation.Data) {
        writer.r0("bidResponse")
        d_2.b(d_2.c(BidResponseAdapter, false)).b(writer, customScalarAdapters, value.bidResponse)

    }
}
