/*
 * Converts a DealFragment.PotentialRewardTotal object between JSON and the model. fromJson reads
 * __typename in a first pass, rewinds, and lets PotentialRewardTotalAdapter read the same object
 * into the reward fragment, then pairs the two. toJson writes __typename and then that adapter's
 * fields into one open object. The rewind requires the reader to be positioned in a rewindable,
 * buffered object.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Builds a DealFragment.PotentialRewardTotal from __typename plus the fields read by
 * PotentialRewardTotalAdapter.
 */
object PartnerOfferCategoryFragmentAdapter2 : Adapter<DealFragment.PotentialRewardTotal> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): DealFragment.PotentialRewardTotal {
        // Stays null if __typename never matches, and the typename!! below throws
        // NullPointerException in that case.
        var typename: String? = null
        loop@ while (true) {
            // Only index 0 is handled, and any other selectName result ends the loop, leaving the
            // other names for the fragment adapter.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind so the fragment's own adapter reads the same object.
        reader.rewind()
        val potentialRewardTotalFragment =
            PotentialRewardTotalAdapter.fromJson(reader, customScalarAdapters)
        return DealFragment.PotentialRewardTotal(
            __typename = typename!!,
            potentialRewardTotalFragment = potentialRewardTotalFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DealFragment.PotentialRewardTotal,
    ) {
        // This method writes no beginObject or endObject, so the caller's object wrapper must open
        // the object before __typename and close it after the reward fields.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PotentialRewardTotalAdapter.toJson(
            writer,
            customScalarAdapters,
            value.potentialRewardTotalFragment,
        )
    }
}
