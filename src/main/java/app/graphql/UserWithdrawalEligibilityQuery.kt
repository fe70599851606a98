/*
 * Describes a query without variables that asks for the current user's withdrawal eligibility
 * values. UserFieldAdapter decodes the result into UserWithdrawalEligibilityData, whose user may
 * be null. Because the query holds no state, every instance compares equal and shares one hash
 * code.
 */
package app.graphql

import app.graphql.adapter.UserFieldAdapter
import app.graphql.input.WithdrawalEligibilityEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class UserWithdrawalEligibilityQuery : Query<UserWithdrawalEligibilityQuery.UserWithdrawalEligibilityData> {
  override fun id(): String = "b9b47283c9abd13cf787e3dcdc99e86473c08c59946361144455e3791d7ee9d9"

  override fun document(): String = Companion.document()

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "UserWithdrawalEligibility"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This query has no variables to write.
  }

  override fun adapter(): Adapter<UserWithdrawalEligibilityData> =
    ObjectAdapter(UserFieldAdapter, false)

  /**
   * Any two instances are equal because the class has no fields; comparing classes turns down null
   * and objects of every other type.
   */
  override fun equals(other: Any?): Boolean =
    other != null && other::class == UserWithdrawalEligibilityQuery::class

  /**
   * Uses the class's hash so equal instances hash alike, as equals requires.
   */
  override fun hashCode(): Int = UserWithdrawalEligibilityQuery::class.hashCode()

  /**
   * The list is non-null, so a present user always carries a list, though it may be empty.
   */
  data class User(
    val eligibleForWithdrawal: List<WithdrawalEligibilityEnum>,
  )

  data class UserWithdrawalEligibilityData(
    val user: User?,
  ) : Query.Data {
    override fun toString(): String = "Data(user=$user)"
  }

  companion object {
    /**
     * The selection has no arguments, which is why serializeVariables writes nothing.
     */
    fun document(): String =
      "query UserWithdrawalEligibility { user { eligibleForWithdrawal } }"
  }
}
