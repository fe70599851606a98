/*
 * Maps BatchPublishClientEventsPayload to and from a JSON object with two nullable lists. The
 * first is errors, whose elements TransferNodeAdapter reads and writes as buffered objects, and
 * the second is eventIds, a list of strings. fromJson accepts the keys in any order, and toJson
 * writes errors before eventIds.
 */
package app.graphql.adapter

import app.graphql.BatchPublishClientEventsMutation.BatchPublishClientEventsPayload
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ErrorsEventIdsAdapter : Adapter<BatchPublishClientEventsPayload> {
    private val RESPONSE_NAMES = listOf("errors", "eventIds")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): BatchPublishClientEventsPayload {
        // The element type is spelled out in full because only the payload class is imported.
        var errors: List<app.graphql.BatchPublishClientEventsMutation.Error>? = null
        // Null when the key is absent or holds JSON null, while an empty JSON array gives an empty
        // list.
        var eventIds: List<String>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    errors =
                        TransferNodeAdapter.obj(true).list().nullable()
                            .fromJson(reader, customScalarAdapters)

                1 ->
                    eventIds =
                        StringAdapter.list().nullable()
                            .fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        return BatchPublishClientEventsPayload(
            errors = errors,
            eventIds = eventIds,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BatchPublishClientEventsPayload,
    ) {
        writer.name("errors")
        TransferNodeAdapter.obj(true).list().nullable()
            .toJson(writer, customScalarAdapters, value.errors)
        writer.name("eventIds")
        StringAdapter.list().nullable().toJson(
            writer,
            customScalarAdapters,
            value.eventIds,
        )
    }
}
