package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object PartnerOfferAdapter : b_2<History> {
  override fun a(
    reader: f_2,
    customScalarAdapters: p_2
  ): History {
    var __typename: String? = null

    while (true) {
      // Branch 0 must match the position of "__typename" in RESPONSE_NAMES.
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> __typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.m0()
    // Keep this read after the call above, since both use the same reader.
    val referralHistoryFragment = RewardPayoutAdapter.a(reader, customScalarAdapters)

    // A missing __typename throws NullPointerException here.
    return History(
        __typename = __typename!!,
        referralHistoryFragment = referralHistoryFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: History
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.__typename)
    RewardPayoutAdapter.b(writer, customScalarAdapters, value.referralHistoryFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
  )
}
