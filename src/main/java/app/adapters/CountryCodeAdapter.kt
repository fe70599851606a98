/*
 * Converts InvestmentAccountStatus to and from a bare JSON string: reading passes the string to
 * InvestmentAccountStatus.fromRawValue, and writing emits the enum's value property.
 */
package app.adapters

import app.graphql.input.InvestmentAccountStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountryCodeAdapter : Adapter<InvestmentAccountStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestmentAccountStatus {
        // The !! throws NullPointerException when nextString() returns null.
        val rawValue = reader.nextString()!!
        return InvestmentAccountStatus.fromRawValue(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestmentAccountStatus) {
        // A scalar string is written, not an object, so this can follow a writer.name call
        // directly.
        writer.value(value.value)
    }
}
