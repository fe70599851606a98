/*
 * Converts between GraphQL JSON values and Date, and hands the text format to
 * PhoneNumberFormatter.
 */
package com.atm.atm.shared.data.networking.adapters

import androidx.annotation.Keep
import app.common.PhoneNumberFormatter
import graphql.adapter.JsonValue
import java.util.Date

@Keep
class ISO8601Adapter {
    fun decode(value: JsonValue<*>): Date? {
        // Any value that is not a String yields null without calling the parser.
        val jsonString = value.value as? String ?: return null
        return PhoneNumberFormatter.parseDate(jsonString)
    }

    fun encode(value: Date?): JsonValue<*> {
        return JsonValue.JsonValueWrapper(
            PhoneNumberFormatter.formatDate(value?.time)
        )
    }
}
