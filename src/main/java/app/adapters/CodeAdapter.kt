/*
 * Converts BankAccountStatusEnum to and from its JSON string form, reading through fromRawValue
 * and writing the enum's value property.
 */
package app.adapters

import app.graphql.input.BankAccountStatusEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CodeAdapter : Adapter<BankAccountStatusEnum> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BankAccountStatusEnum {
        // The !! makes a JSON null here throw a NullPointerException rather than return a value.
        return BankAccountStatusEnum.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BankAccountStatusEnum) {
        writer.value(value.value)
    }
}
