/*
 * Converts EmploymentStatus to and from a bare JSON string: fromJson maps the text through
 * EmploymentStatus.fromRawValue, and toJson writes the enum's value property.
 */
package app.adapters

import app.graphql.input.EmploymentStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EmploymentStatusAdapter : Adapter<EmploymentStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmploymentStatus {
        // The !! throws NullPointerException when nextString() returns null.
        val rawValue = reader.nextString()!!
        return EmploymentStatus.fromRawValue(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EmploymentStatus) {
        // PersonalInformationInputAdapter calls this for the required employmentStatus key, so the
        // value appears there as a plain string.
        writer.value(value.value)
    }
}
