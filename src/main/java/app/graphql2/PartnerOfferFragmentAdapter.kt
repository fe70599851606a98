package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Builds a Deal.Partner2 from __typename plus the fields read by PartnerFragmentAdapter.
 */
object PartnerOfferFragmentAdapter : Adapter<Deal.Partner2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Deal.Partner2 {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind so the fragment's own adapter reads the same object.
        reader.rewind()
        val partnerFragment = PartnerFragmentAdapter.fromJson(reader, customScalarAdapters)
        // Throws NullPointerException when __typename is missing.
        return Deal.Partner2(
            typename = typename!!,
            partnerFragment = partnerFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Deal.Partner2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Writes into the object already holding __typename.
        PartnerFragmentAdapter.toJson(writer, customScalarAdapters, value.partnerFragment)
    }
}
