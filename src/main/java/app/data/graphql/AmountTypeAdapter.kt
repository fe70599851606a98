/*
 * Converts a partner bid reward object between JSON and PartnerBidRewardFragment. fromJson gathers
 * amount and type from the object's keys in any order, and toJson writes them back as amount, then
 * type.
 */
package app.data.graphql

import app.adapters.IdentifierAdapter
import app.graphql.input.PartnerBidRewardEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object AmountTypeAdapter : Adapter<PartnerBidRewardFragment> {
    /**
     * Positions here are the selectName indices: amount is 0 and type is 1.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "amount",
        "type",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerBidRewardFragment {
        var amount: String? = null
        var type: PartnerBidRewardEnum? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> amount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // type goes through IdentifierAdapter in both directions and yields a
                // PartnerBidRewardEnum.
                1 -> type = IdentifierAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // amount may be absent or null and then stays null, but a missing type makes the !! throw
        // NullPointerException.
        return PartnerBidRewardFragment(
            amount = amount,
            type = type!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PartnerBidRewardFragment) {
        writer.name("amount")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.amount)
        writer.name("type")
        IdentifierAdapter.toJson(writer, customScalarAdapters, value.type)
    }
}
