/*
 * Converts TransactionStatusEnum to and from its raw string in JSON, reading through fromRawValue
 * and writing rawValue.
 */
package app.adapters

import app.graphql.input.TransactionStatusEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdScalarAdapter2 : Adapter<TransactionStatusEnum> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TransactionStatusEnum {
        // The !! turns a null string from the reader into a NullPointerException instead of a
        // value.
        return TransactionStatusEnum.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TransactionStatusEnum) {
        writer.value(value.rawValue)
    }
}
