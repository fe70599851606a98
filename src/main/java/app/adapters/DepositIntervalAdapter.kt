/*
 * Converts DepositInterval to and from a bare JSON string, reading through
 * DepositInterval.fromRawValue and writing the enum's value property. RecurringDepositInputAdapter
 * calls toJson for its depositInterval field.
 */
package app.adapters

import app.graphql.input.DepositInterval
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DepositIntervalAdapter : Adapter<DepositInterval> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DepositInterval {
        // The !! throws NullPointerException when nextString() returns null.
        val rawValue = reader.nextString()!!
        // Whatever fromRawValue returns is handed back unchanged; no further check is made here.
        return DepositInterval.fromRawValue(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DepositInterval) {
        writer.value(value.value)
    }
}
