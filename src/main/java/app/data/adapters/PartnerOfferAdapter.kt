/*
 * Reads and writes findPartnerOffer1 from PartnerOfferQuery, an object made of a __typename key
 * plus fragment fields read by DealOrSurveyAdapter. fromJson first scans the whole object for
 * __typename, then rewinds and lets the fragment adapter read the object again from its start.
 * Rewinding works only on a buffered reader, which FindPartnerOfferWrapperAdapter supplies through
 * ObjectAdapter(..., true).
 */
package app.data.adapters

import app.graphql2.DealOrSurveyAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PartnerOfferQuery

object PartnerOfferAdapter : Adapter<PartnerOfferQuery.FindPartnerOffer1> {
    /**
     * Only __typename is looked up on the first pass; every other key is skipped.
     */
    private val TYPENAME_FIELDS = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PartnerOfferQuery.FindPartnerOffer1 {
        var typename: String? = null
        // This pass runs to the end of the object, so the reader sits at its close before the
        // rewind.
        while (true) {
            when (reader.selectName(TYPENAME_FIELDS)) {
                // If __typename appears more than once, the last value wins.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        // Reads from the start of the same object, so it sees __typename and all the other keys
        // again.
        val partnerOfferUnionFragment = DealOrSurveyAdapter.fromJson(reader, customScalarAdapters)
        // An object without __typename leaves typename null, and the !! throws a
        // NullPointerException.
        return PartnerOfferQuery.FindPartnerOffer1(
            __typename = typename!!,
            partnerOfferUnionFragment = partnerOfferUnionFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PartnerOfferQuery.FindPartnerOffer1
    ) {
        // Written first, followed by the fragment's fields, all inside the object the caller has
        // opened.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Written with no key of its own, right after __typename, mirroring how fromJson reads both from
        // one object.
        DealOrSurveyAdapter.toJson(writer, customScalarAdapters, value.partnerOfferUnionFragment)
    }

}
