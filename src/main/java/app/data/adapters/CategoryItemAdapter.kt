/*
 * Reads and writes one Node of PartnerOfferCategoryOffersByIdQuery: its __typename plus a
 * partner-offer fragment that DealOrSurveyAdapter parses from the same JSON object. fromJson first
 * collects __typename, then rewinds so that DealOrSurveyAdapter sees the whole object from its
 * first key. NodesPageAdapter calls it through obj(true), which buffers each node so the rewind is
 * possible.
 */
package app.data.adapters

import app.graphql2.DealOrSurveyAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PartnerOfferCategoryOffersByIdQuery

// Adapter for Node
object CategoryItemAdapter : Adapter<PartnerOfferCategoryOffersByIdQuery.Node> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PartnerOfferCategoryOffersByIdQuery.Node {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        val _PartnerOffer = DealOrSurveyAdapter.fromJson(reader, customScalarAdapters)
        // A node without __typename makes this !! throw, after DealOrSurveyAdapter has already
        // run.
        val __typename1 = __typename!!
        return PartnerOfferCategoryOffersByIdQuery.Node(
            __typename = __typename1,
            partnerOfferUnionFragment = _PartnerOffer,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PartnerOfferCategoryOffersByIdQuery.Node,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields follow __typename in the same object, with no key of their own.
        DealOrSurveyAdapter.toJson(writer, customScalarAdapters, value.partnerOfferUnionFragment)
    }
}
