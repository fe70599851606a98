/*
 * Converts a GraphQL date scalar between ISO-8601 text with an offset and java.util.Date, as a
 * single Apollo adapter object.
 */
package app.date

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.time.Instant
import java.time.OffsetDateTime
import java.util.Date

object DateAdapter : Adapter<Date> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Date {
        val value = reader.nextString()
        // The offset is applied when converting to epoch millis, so 10:00+02:00 becomes 08:00 UTC;
        // any digits below milliseconds are dropped.
        return Date(OffsetDateTime.parse(value!!).toInstant().toEpochMilli())
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Date) {
        // Always writes UTC with a Z suffix, so the original offset is not kept on a round trip,
        // though the instant is.
        writer.value(Instant.ofEpochMilli(value.time).toString())
    }
}
