/*
 * Reads and writes the batchPublishClientEvents payload, made of two optional lists: errors, whose
 * elements are objects read by PartnerFragmentAdapter, and eventIds, a list of strings. fromJson
 * gathers both keys in whatever order they arrive and then builds the result. toJson writes both
 * keys every time, in a fixed order, with null lists written as JSON null.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.BatchPublishClientEventsMutation

object BatchPublishEventsInputAdapter :
    Adapter<BatchPublishClientEventsMutation.BatchPublishClientEvents> {
    /**
     * The order here sets the branch numbers below: "errors" is 0 and "eventIds" is 1.
     */
    private val BATCH_PUBLISH_FIELDS = listOf("errors", "eventIds")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): BatchPublishClientEventsMutation.BatchPublishClientEvents {
        // Both stay null when their key is absent or holds JSON null, so a missing key and an
        // explicit null give the same result.
        var errors: List<BatchPublishClientEventsMutation.Error>? = null
        var eventIds: List<String>? = null
        while (true) {
            when (reader.selectName(BATCH_PUBLISH_FIELDS)) {
                // The true flag buffers each element object in memory before
                // PartnerFragmentAdapter reads it.
                0 -> errors = NullableAdapter(ListAdapter(ObjectAdapter(PartnerFragmentAdapter, true)))
                    .fromJson(reader, customScalarAdapters)
                // For example ["a","b"] gives listOf("a","b"), while [] gives an empty list, which
                // stays distinct from null.
                1 -> eventIds = NullableAdapter(ListAdapter(StringAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The arguments are positional, so their order must match the constructor's parameter
        // order.
        return BatchPublishClientEventsMutation.BatchPublishClientEvents(
            errors, eventIds
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BatchPublishClientEventsMutation.BatchPublishClientEvents
    ) {
        writer.name("errors")
        // Each field is written with the same chain fromJson uses to read it.
        NullableAdapter(ListAdapter(ObjectAdapter(PartnerFragmentAdapter, true)))
            .toJson(writer, customScalarAdapters, value.errors)
        // Even a null eventIds writes the key followed by a JSON null.
        writer.name("eventIds")
        NullableAdapter(ListAdapter(StringAdapter)).toJson(writer, customScalarAdapters, value.eventIds)
    }

}
