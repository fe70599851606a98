/*
 * Writes a Phone value's code and number as fields of a JSON object the caller has already opened;
 * parsing is refused with IllegalStateException.
 */
package app.adapters

import app.graphql.input.Phone
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CardInputAdapter : Adapter<Phone> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Phone {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Phone) {
        // Both keys are always written, code first; code goes through NullableAdapter while number uses
        // ListAdapter.
        writer.name("code")
        // code is passed to IntAdapter and number to StringAdapter, so code becomes a JSON number
        // and number a JSON string. For example, Phone(code = 1, number = "5550100") yields
        // "code":1,"number":"5550100".
        IntAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.name("number")
        StringAdapter.toJson(writer, customScalarAdapters, value.number)
    }
}
