package app.graphql

import app.graphql.adapter.ReferralAdapter2
import graphql.adapter.b_2
import graphql.adapter.d
import graphql.adapter.i0_2
import graphql.adapter.p_2
import l8.g_2

/**
 * Takes no variables, so a() writes nothing.
 */
class ReferralRewardCriteriaDescription : i0_2<ReferralRewardCriteriaDescription.Data> {
  override fun a(writer: g_2, customScalarAdapters: p_2) {
  }

  override fun b(): b_2<Data> = ReferralAdapter2.d()

  override fun id(): String = "dab29c70900a0ba95fd998584fb66f12727816691dcbdf3fcdc6c890429e9865"

  override fun c(): String = Document.query()

  override fun name(): String = "ReferralRewardCriteriaDescription"

  companion object Document {
    fun query(): String = "query ReferralRewardCriteriaDescription { referral { rewardCriteriaDescription } }"
  }

  /**
   * The class holds no state, so any two instances are equal, and hashCode uses the class's hash
   * to match.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass ==
      ReferralRewardCriteriaDescription::class.java

  override fun hashCode(): Int = ReferralRewardCriteriaDescription::class.hashCode()

  /**
   * referral may be null, but when it is present its rewardCriteriaDescription never is.
   */
  data class Data(
    val referral: Referral?,
  ) : i0_2.a_2

  data class Referral(
    val rewardCriteriaDescription: String,
  )
}
