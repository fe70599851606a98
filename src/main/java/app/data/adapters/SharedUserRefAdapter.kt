/*
 * Converts the data object of PartnerOfferTagsQuery, whose single key sharedUser is read and
 * written by SubmissionFragmentAdapter. The nested object is buffered in memory first (true), and
 * NullableAdapter lets it be JSON null.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PartnerOfferTagsQuery

object SharedUserRefAdapter : Adapter<PartnerOfferTagsQuery.Data> {
    /**
     * selectName returns 0 for this name, the one branch handled below.
     */
    private val SHARED_USER_FIELDS = listOf("sharedUser")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PartnerOfferTagsQuery.Data {
        // Stays null when the key is missing or holds JSON null.
        var sharedUser: PartnerOfferTagsQuery.SharedUser? = null
        while (true) {
            when (reader.selectName(SHARED_USER_FIELDS)) {
                // ObjectAdapter reads the braces and hands the inner keys to
                // SubmissionFragmentAdapter; NullableAdapter short-circuits on JSON null.
                0 -> sharedUser = NullableAdapter(ObjectAdapter(SubmissionFragmentAdapter, true))
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Built even if sharedUser is null, so a missing key is not treated as an error.
        return PartnerOfferTagsQuery.Data(
            sharedUser = sharedUser
        )
    }

    /**
     * Writes only the key and its value; the enclosing braces come from the caller.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PartnerOfferTagsQuery.Data
    ) {
        writer.name("sharedUser")
        // Same chain as in fromJson, so a written value reads back the same.
        NullableAdapter(ObjectAdapter(SubmissionFragmentAdapter, true))
            .toJson(writer, customScalarAdapters, value.sharedUser)
    }

}
