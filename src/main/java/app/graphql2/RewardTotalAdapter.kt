package app.graphql2

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

internal object RewardTotalAdapter : b_2<SlimDealFragment.PotentialRewardTotal> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: f_2,
      customScalarAdapters: p_2): SlimDealFragment.PotentialRewardTotal {
    var typename: String? = null
    while(true) {
      when(reader.h1(RESPONSE_NAMES)) {
        // Only __typename is taken in this pass; PotentialRewardTotalAdapter reads the remaining
        // fields after the rewind.
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object again
    reader.m0()
    val potentialRewardTotalFragment = PotentialRewardTotalAdapter.a(reader, customScalarAdapters)
    // typename!! throws NullPointerException when __typename is missing, after the fragment has
    // already been read.
    return SlimDealFragment.PotentialRewardTotal(
      typename = typename!!,
      potentialRewardTotalFragment = potentialRewardTotalFragment
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2,
      `value`: SlimDealFragment.PotentialRewardTotal) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    // The fragment's fields follow __typename with no field name of their own.
    PotentialRewardTotalAdapter.b(writer, customScalarAdapters, value.potentialRewardTotalFragment)
  }
}
