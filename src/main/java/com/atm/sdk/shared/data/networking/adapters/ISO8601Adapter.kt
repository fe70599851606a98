/*
 * Converts between GraphQL JSON values and Dates through DateUtils. decode gives null for any
 * value that is not a string, and encode passes null to DateUtils.format when the date is null.
 */
package com.atm.sdk.shared.data.networking.adapters

import androidx.annotation.Keep
import graphql.adapter.JsonValue
import util.DateUtils
import java.util.Date

@Keep
class ISO8601Adapter {
    fun decode(value: JsonValue<*>): Date? = (value.value as? String)?.let { DateUtils.parse(it) }
    fun encode(date: Date?): JsonValue<*> {
        val str = DateUtils.format(date?.time)
        return JsonValue.JsonValueWrapper(str)
    }
}
