/*
 * Converts the data object of BatchPublishClientEventsMutation, whose single key
 * batchPublishClientEvents is handed to BatchPublishEventsInputAdapter. Wrapping that adapter in
 * NullableAdapter and an unbuffered ObjectAdapter lets the payload be JSON null, and lets a nested
 * object be parsed with its braces handled by the wrapper.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.BatchPublishClientEventsMutation

object BatchPublishWrapperAdapter : Adapter<BatchPublishClientEventsMutation.Data> {
    /**
     * Branch 0 below corresponds to this single name.
     */
    private val BATCH_PUBLISH_CLIENT_EVENTS_FIELDS = listOf("batchPublishClientEvents")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): BatchPublishClientEventsMutation.Data {
        // Stays null if the key is absent or its value is JSON null; Data accepts either.
        var batchPublishClientEvents: BatchPublishClientEventsMutation.BatchPublishClientEvents? =
            null
        while (true) {
            when (reader.selectName(BATCH_PUBLISH_CLIENT_EVENTS_FIELDS)) {
                // ObjectAdapter consumes the braces, so BatchPublishEventsInputAdapter sees only
                // the inner keys; false means the object is read directly from the stream without
                // buffering.
                0 -> batchPublishClientEvents = NullableAdapter(ObjectAdapter(BatchPublishEventsInputAdapter, false))
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The loop has ended at the object's end, so every key of this object has been consumed or
        // skipped.
        return BatchPublishClientEventsMutation.Data(
            batchPublishClientEvents = batchPublishClientEvents
        )
    }

    /**
     * Writes the key and then either null or the nested object; the caller opens and closes the
     * enclosing object.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BatchPublishClientEventsMutation.Data
    ) {
        writer.name("batchPublishClientEvents")
        // Uses the same chain as fromJson; keep both in step.
        NullableAdapter(ObjectAdapter(BatchPublishEventsInputAdapter, false))
            .toJson(writer, customScalarAdapters, value.batchPublishClientEvents)
    }
}
