package app.data.graphql

import app.adapters.IdentifierAdapter
import app.graphql.input.PartnerBidRewardEnum
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Reads amount and type; amount may stay null, type is required.
 */
public object AmountTypeAdapter : b_2<PartnerBidRewardFragment> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "amount",
        "type",
    )

    override fun a(reader: f_2, customScalarAdapters: p_2): PartnerBidRewardFragment {
        var amount: String? = null
        var type: PartnerBidRewardEnum? = null

        while (true) {
            when (reader.h1(RESPONSE_NAMES)) {
                // Branch 0 is "amount" and branch 1 is "type", following RESPONSE_NAMES order.
                0 -> amount = d_2.i.a(reader, customScalarAdapters)
                1 -> type = IdentifierAdapter.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // type!! throws NullPointerException when the response omitted type.
        return PartnerBidRewardFragment(
            amount = amount,
            type = type!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: PartnerBidRewardFragment) {
        writer.r0("amount")
        d_2.i.b(writer, customScalarAdapters, value.amount)
        writer.r0("type")
        IdentifierAdapter.b(writer, customScalarAdapters, value.type)
    }
}
