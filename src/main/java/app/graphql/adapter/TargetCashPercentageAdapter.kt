/*
 * Maps User2 of UserTargetCashPercentageQuery to and from JSON. It holds one required integer,
 * targetCashPercentage.
 */
package app.graphql.adapter

import app.graphql.UserTargetCashPercentageQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TargetCashPercentageAdapter : Adapter<UserTargetCashPercentageQuery.User2> {
    private val RESPONSE_NAMES: List<String> = listOf("targetCashPercentage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserTargetCashPercentageQuery.User2 {
        // This local is nullable only so that absence can be detected, because the key may not
        // appear.
        var _targetCashPercentage: Int? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> _targetCashPercentage = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Throws NullPointerException if the key was missing, rather than defaulting to 0.
        return UserTargetCashPercentageQuery.User2(
            targetCashPercentage = _targetCashPercentage!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserTargetCashPercentageQuery.User2) {
        writer.name("targetCashPercentage")
        // The value is written unchanged, with no range check, so for example 150 or -5 passes
        // through as is.
        IntAdapter.toJson(writer, customScalarAdapters, value.targetCashPercentage)

    }
}
