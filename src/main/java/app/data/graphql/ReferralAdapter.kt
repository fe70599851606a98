package app.data.graphql

import app.adapters.NameAdapter
import app.graphql.input.ReferralRewardCriteriaEnum
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object ReferralAdapter : b_2<ReferralFragment> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "code",
      "history",
      "referrerName",
      "rewardAmount",
      "rewardCriteria",
      "rewardCriteriaDescription"
  )

  public override fun a(reader: f_2, customScalarAdapters: p_2):
      ReferralFragment {
    var code: String? = null
    var history: List<Any?>? = null
    var referrerName: String? = null
    var rewardAmount: String? = null
    var rewardCriteria: ReferralRewardCriteriaEnum? = null
    var rewardCriteriaDescription: String? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> code = d_2.a.a(reader, customScalarAdapters)
        // history items go through PartnerOfferAdapter into a List<Any?>, so callers receive
        // untyped elements.
        1 -> history = d_2.a(d_2.c(PartnerOfferAdapter,
            true)).a(reader, customScalarAdapters)
        2 -> referrerName = d_2.i.a(reader, customScalarAdapters)
        // rewardAmount is kept as a String, not a number, on both read and write.
        3 -> rewardAmount = d_2.a.a(reader, customScalarAdapters)
        // rewardCriteria is decoded and encoded by NameAdapter as ReferralRewardCriteriaEnum.
        4 -> rewardCriteria = NameAdapter.a(reader, customScalarAdapters)
        5 -> rewardCriteriaDescription = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // referrerName is the only optional field; every other key must appear, or its !! throws
    // NullPointerException.
    return ReferralFragment(
        code = code!!,
        history = history!!,
        referrerName = referrerName,
        rewardAmount = rewardAmount!!,
        rewardCriteria = rewardCriteria!!,
        rewardCriteriaDescription = rewardCriteriaDescription!!
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: ReferralFragment,
  ) {
    writer.r0("code")
    d_2.a.b(writer, customScalarAdapters, value.code)
    writer.r0("history")
    d_2.a(d_2.c(PartnerOfferAdapter,
        true)).b(writer, customScalarAdapters, value.history)
    writer.r0("referrerName")
    d_2.i.b(writer, customScalarAdapters, value.referrerName)
    writer.r0("rewardAmount")
    d_2.a.b(writer, customScalarAdapters, value.rewardAmount)
    writer.r0("rewardCriteria")
    NameAdapter.b(writer, customScalarAdapters, value.rewardCriteria)
    writer.r0("rewardCriteriaDescription")
    d_2.a.b(writer, customScalarAdapters, value.rewardCriteriaDescription)
  }
}
