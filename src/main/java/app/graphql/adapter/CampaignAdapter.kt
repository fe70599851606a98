package app.graphql.adapter

import app.data.graphql.TestVariantAdapter
import app.graphql.ActiveExperimentsQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Maps ActiveExperimentsQuery.ActiveExperiment as "__typename" plus the fields TestVariantAdapter
 * handles.
 */
object CampaignAdapter : b_2<ActiveExperimentsQuery.ActiveExperiment> {
  private val RESPONSE_NAMES = listOf(
    "__typename"
  )

  override fun a(reader: f_2, customScalarAdapters: p_2):
      ActiveExperimentsQuery.ActiveExperiment {
    var typename: String? = null
    while (true) {
      // The loop ends on any result other than 0. A duplicate "__typename" overwrites the earlier
      // value.
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.m0()
    // Runs after m0 on the same reader, so keep it below the loop.
    val activeExperimentFragment = TestVariantAdapter.a(reader, customScalarAdapters)

    return ActiveExperimentsQuery.ActiveExperiment(
      typename = typename!!,
      activeExperimentFragment = activeExperimentFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: ActiveExperimentsQuery.ActiveExperiment,
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    TestVariantAdapter.b(writer, customScalarAdapters, value.activeExperimentFragment)
  }
}
