/*
 * Converts the data object of PartnerOfferQuery, whose one key findPartnerOffer1 is read and
 * written by PartnerOfferAdapter. The wrapping ObjectAdapter buffers that nested object in memory
 * (the true flag), which is what lets PartnerOfferAdapter rewind and read the same object twice.
 * NullableAdapter outside it turns JSON null into a null field.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PartnerOfferQuery

object FindPartnerOfferWrapperAdapter : Adapter<PartnerOfferQuery.Data> {
    /**
     * This string and the key written in toJson must stay identical, or a written value won't be
     * matched on reading.
     */
    private val FIND_PARTNER_OFFER_FIELDS = listOf("findPartnerOffer1")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PartnerOfferQuery.Data {
        // Remains null if the key is absent or its value is JSON null.
        var findPartnerOffer1: PartnerOfferQuery.FindPartnerOffer1? = null
        while (true) {
            when (reader.selectName(FIND_PARTNER_OFFER_FIELDS)) {
                // The buffering here must stay on: PartnerOfferAdapter calls reader.rewind(), and
                // that needs the object held in memory.
                0 -> findPartnerOffer1 = NullableAdapter(ObjectAdapter(PartnerOfferAdapter, true))
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A null findPartnerOffer1 is accepted, so a missing key does not fail parsing.
        return PartnerOfferQuery.Data(
            findPartnerOffer1 = findPartnerOffer1
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PartnerOfferQuery.Data
    ) {
        writer.name("findPartnerOffer1")
        // Same chain as in fromJson, so a written value reads back through the same buffered path.
        NullableAdapter(ObjectAdapter(PartnerOfferAdapter, true))
            .toJson(writer, customScalarAdapters, value.findPartnerOffer1)
    }

}
