/*
 * Writes an Amount as a single required "amount" string field inside an object the caller has
 * already opened.
 */
package app.adapters

import app.graphql.input.Amount
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AmountInputAdapter2 : Adapter<Amount> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Amount {
        // Reading always throws, so Amount can only be written through toJson.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Amount) {
        writer.name("amount")
        // The amount goes out as a JSON string, not a JSON number, so its text is sent exactly as
        // held in the Amount.
        StringAdapter.toJson(writer, customScalarAdapters, value.amount)
    }
}
