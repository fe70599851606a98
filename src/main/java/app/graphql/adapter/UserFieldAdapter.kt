/*
 * Maps the UserWithdrawalEligibilityData of UserWithdrawalEligibilityQuery, a single nullable user
 * key, to and from JSON. The user object is delegated to WithdrawalEligibilityAdapter, which is
 * wrapped as nullable and unbuffered, so the object is read straight from the stream. A JSON null
 * or a missing user gives a null field, and toJson always writes the key.
 */
package app.graphql.adapter

import app.graphql.UserWithdrawalEligibilityQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserFieldAdapter : Adapter<UserWithdrawalEligibilityQuery.UserWithdrawalEligibilityData> {
    /**
     * selectName reports index 0 for user, matching the single when branch.
     */
    private val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserWithdrawalEligibilityQuery.UserWithdrawalEligibilityData {
        var _user: UserWithdrawalEligibilityQuery.User? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // The false flag skips buffering, and NullableAdapter turns a JSON null into a
                // Kotlin null before WithdrawalEligibilityAdapter is reached.
                0 -> _user = NullableAdapter(ObjectAdapter(WithdrawalEligibilityAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return UserWithdrawalEligibilityQuery.UserWithdrawalEligibilityData(
            user = _user
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserWithdrawalEligibilityQuery.UserWithdrawalEligibilityData) {
        writer.name("user")
        NullableAdapter(ObjectAdapter(WithdrawalEligibilityAdapter, false)).toJson(writer, customScalarAdapters, value.user)

    }
}
