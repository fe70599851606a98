package app.graphql.adapter

import app.data.graphql.TestVariantAdapter
import app.graphql.CreateUserMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

// region Model Adapters

internal object TypenameFragmentAdapter2 : b_2<CreateUserMutation.ActiveExperiment> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: f_2, customScalarAdapters: p_2): CreateUserMutation.ActiveExperiment {
    var __typename: String? = null
    while(true) {
      when(reader.h1(RESPONSE_NAMES)) {
        0 -> __typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read from the same reader only after the "__typename" loop has finished. b
    // writes in the same order.
    reader.m0()
    val activeExperimentFragment = TestVariantAdapter.a(reader, customScalarAdapters)
    // Without "__typename" in the response this throws NullPointerException, and no
    // ActiveExperiment is created.
    return CreateUserMutation.ActiveExperiment(
      __typename = __typename!!,
      activeExperimentFragment = activeExperimentFragment
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, `value`: CreateUserMutation.ActiveExperiment) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.__typename)
    TestVariantAdapter.b(writer, customScalarAdapters, value.activeExperimentFragment)
  }
}

// endregion
