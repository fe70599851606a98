/*
 * Maps the User object of UserWithdrawalEligibilityQuery. Its only field is a required list of
 * withdrawal eligibility values, which TokenAdapter decodes element by element.
 */
package app.graphql.adapter

import app.graphql.input.WithdrawalEligibilityEnum
import app.adapters.TokenAdapter
import app.graphql.UserWithdrawalEligibilityQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

public object WithdrawalEligibilityAdapter : Adapter<UserWithdrawalEligibilityQuery.User> {
  private val fieldNames: List<String> = listOf("eligibleForWithdrawal")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserWithdrawalEligibilityQuery.User {
    var eligibleForWithdrawal: List<WithdrawalEligibilityEnum>? = null
    while (true) {
      when(reader.selectName(fieldNames)) {
        // list() walks the JSON array and applies TokenAdapter to each entry. nullable() is not
        // applied, so neither the array nor its elements are treated as nullable. An array of
        // three entries gives three WithdrawalEligibilityEnum values in the same order.
        0 -> eligibleForWithdrawal = TokenAdapter.list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! throws if eligibleForWithdrawal never appeared in the object. An empty array still
    // passes and yields an empty list.
    return UserWithdrawalEligibilityQuery.User(
      eligibleForWithdrawal = eligibleForWithdrawal!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UserWithdrawalEligibilityQuery.User) {
    writer.name("eligibleForWithdrawal")
    TokenAdapter.list().toJson(writer, customScalarAdapters, value.eligibleForWithdrawal)
  }
}
