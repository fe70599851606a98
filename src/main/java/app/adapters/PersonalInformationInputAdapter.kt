/*
 * Writes the fields of an InvestmentApplicationInput as name/value pairs in a fixed order, with
 * employmentStatus first and country seventh, and every other field skipped unless its Optional is
 * Present. It writes no braces; InvestmentApplicationInputAdapter and
 * InvestmentApplicationSubmissionInputAdapter wrap it in ObjectAdapter to form the nested object.
 */
package app.adapters

import app.graphql.input.InvestmentApplicationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Write-only adapter for the nested InvestmentApplicationInput, shared by the submit and resubmit
 * inputs; fromJson always throws.
 */
object PersonalInformationInputAdapter : Adapter<InvestmentApplicationInput> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestmentApplicationInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestmentApplicationInput) {
        // employmentStatus and country are the only fields always written. Every other field is
        // written only when it is a Optional.Present.
        writer.name("employmentStatus")
        // EmploymentStatusAdapter writes the enum's value property as a plain string.
        EmploymentStatusAdapter.toJson(writer, customScalarAdapters, value.employmentStatus)

        if (value.broker is Optional.Present) {
            writer.name("broker")
            // broker uses NullableBooleanAdapter where the other optional fields here use NullableStringAdapter.
            PresentAdapter(NullableBooleanAdapter).toJson(writer, customScalarAdapters, value.broker)
        }

        if (value.directorOf is Optional.Present) {
            writer.name("directorOf")
            PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.directorOf)
        }

        if (value.politicallyExposedNames is Optional.Present) {
            writer.name("politicallyExposedNames")
            PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.politicallyExposedNames)
        }

        // last4Ssn and ssn are checked independently, so both, either or neither may appear in the
        // output.
        if (value.last4Ssn is Optional.Present) {
            writer.name("last4Ssn")
            PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.last4Ssn)
        }

        if (value.ssn is Optional.Present) {
            writer.name("ssn")
            PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.ssn)
        }

        writer.name("country")
        // StringAdapter takes a non-null String, so country can never be written as null.
        StringAdapter.toJson(writer, customScalarAdapters, value.country)

        // For example, take an EmploymentStatus whose value is "X", country "C" and every optional
        // Absent: the object holds only "employmentStatus": "X" and "country": "C". Making
        // citizenshipCountry Present(null) appends "citizenshipCountry": null after country.
        if (value.citizenshipCountry is Optional.Present) {
            writer.name("citizenshipCountry")
            PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.citizenshipCountry)
        }
    }

}
