/*
 * Converts WithdrawalEligibilityEnum to and from its JSON string, parsing with fromRawValue and
 * writing back the enum's value property.
 */
package app.adapters

import app.graphql.input.WithdrawalEligibilityEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TokenAdapter : Adapter<WithdrawalEligibilityEnum> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WithdrawalEligibilityEnum {
        // A null string from the reader fails the !! check and throws a NullPointerException.
        return WithdrawalEligibilityEnum.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WithdrawalEligibilityEnum) {
        writer.value(value.value)
    }
}
