package app.graphql.adapter

import app.graphql.ReferralRewardCriteriaDescription
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object ReferralAdapter2 : b_2<ReferralRewardCriteriaDescription.Data> {
  private val RESPONSE_NAMES = listOf(
    "referral"
  )

  override fun a(reader: f_2, customScalarAdapters: p_2):
      ReferralRewardCriteriaDescription.Data {
    // Stays null when no "referral" field is read, and Data receives that null unchecked.
    var referral: ReferralRewardCriteriaDescription.Referral? = null
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> referral =
            d_2.b(d_2.c(ReferralCriteriaAdapter)).a(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return ReferralRewardCriteriaDescription.Data(
      referral = referral
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: ReferralRewardCriteriaDescription.Data,
  ) {
    writer.r0("referral")
    // Uses the same d_2.b(d_2.c(...)) chain as the read, so change both sides together.
    d_2.b(d_2.c(ReferralCriteriaAdapter)).b(writer, customScalarAdapters, value.referral)
  }
}
