/*
 * Reads and writes the PartnerBid2 of AnswerQuestionsMutation, which holds a required __typename
 * plus fragment fields parsed by OfferDetailsAdapter. fromJson scans the object once for
 * __typename, then rewinds the reader so that OfferDetailsAdapter reads the same object from its
 * start. The reader passed in must support rewind, as a buffered ObjectAdapter's reader does.
 * toJson writes __typename and lets OfferDetailsAdapter continue in the same open object.
 */
package app.graphql.adapter

import app.data.graphql.OfferDetailsAdapter
import app.graphql.AnswerQuestionsMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ResultWithTypenameAdapter : Adapter<AnswerQuestionsMutation.PartnerBid2> {
    /**
     * On the first pass, selectName matches only __typename, and the loop breaks once no further
     * listed key remains.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnswerQuestionsMutation.PartnerBid2 {
        var __typename: String? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        val _partnerBidFragment = OfferDetailsAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename makes __typename!! throw NullPointerException, so the key is
        // mandatory.
        return AnswerQuestionsMutation.PartnerBid2(
            __typename = __typename!!,
            partnerBidFragment = _partnerBidFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnswerQuestionsMutation.PartnerBid2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The fragment follows __typename through the same writer, with no writer.name call of its
        // own.
        OfferDetailsAdapter.toJson(writer, customScalarAdapters, value.partnerBidFragment)
    }
}
