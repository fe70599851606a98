package app.graphql.adapter

import app.graphql.ReferralRewardCriteriaDescription
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Holds the single field "rewardCriteriaDescription" as a String, read and written through d_2.a.
 */
object ReferralCriteriaAdapter : b_2<ReferralRewardCriteriaDescription.Referral> {
  private val RESPONSE_NAMES = listOf(
    "rewardCriteriaDescription"
  )

  override fun a(reader: f_2, customScalarAdapters: p_2):
      ReferralRewardCriteriaDescription.Referral {
    var rewardCriteriaDescription: String? = null
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> rewardCriteriaDescription = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return ReferralRewardCriteriaDescription.Referral(
      rewardCriteriaDescription = rewardCriteriaDescription!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: ReferralRewardCriteriaDescription.Referral,
  ) {
    writer.r0("rewardCriteriaDescription")
    d_2.a.b(writer, customScalarAdapters, value.rewardCriteriaDescription)
  }
}
