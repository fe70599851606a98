package app.graphql

import app.graphql.adapter.UserFieldAdapter
import app.graphql.input.WithdrawalEligibilityEnum
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.i0_2
import graphql.adapter.p_2
import l8.g_2

class UserWithdrawalEligibilityQuery : i0_2<UserWithdrawalEligibilityQuery.UserWithdrawalEligibilityData> {
  override fun id(): String = "b9b47283c9abd13cf787e3dcdc99e86473c08c59946361144455e3791d7ee9d9"

  override fun c(): String = document()

  override fun name(): String = "UserWithdrawalEligibility"

  override fun a(writer: g_2, customScalarAdapters: p_2) {
    // This query has no variables to write.
  }

  override fun b(): b_2<UserWithdrawalEligibilityData> =
    d_2.d(UserFieldAdapter)

  override fun equals(other: Any?): Boolean =
    other != null && other::class == UserWithdrawalEligibilityQuery::class

  override fun hashCode(): Int = UserWithdrawalEligibilityQuery::class.hashCode()

  data class User(
    val eligibleForWithdrawal: List<WithdrawalEligibilityEnum>,
  )

  data class UserWithdrawalEligibilityData(
    val user: User?,
  ) : i0_2.a_2 {
    override fun toString(): String = "Data(user=$user)"
  }

  companion object {
    fun document(): String =
      "query UserWithdrawalEligibility { user { eligibleForWithdrawal } }"
  }
}
