package app.graphql2

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object ActiveExperimentFragmentAdapter : b_2<ActiveExperimentFragment> {
  override fun a(reader: f_2, customScalarAdapters: p_2):
      ActiveExperimentFragment {
    var _testName: String? = null
    var _variant: String? = null

    // Begin scan
    loop@ while (true) {
      // Branch numbers follow the order of RESPONSE_NAMES.
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> _testName = d_2.a.a(reader, customScalarAdapters)
        // variant uses a nullable adapter and stays null when absent.
        1 -> _variant = d_2.i.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // End scan

    return ActiveExperimentFragment(
        testName = _testName!!,
        variant = _variant
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: ActiveExperimentFragment,
  ) {
    writer.r0("testName")
    d_2.a.b(writer, customScalarAdapters,
        value.testName)

    writer.r0("variant")
    d_2.i.b(writer, customScalarAdapters,
        value.variant)
  }


  private val RESPONSE_NAMES: List<String> = listOf("testName", "variant")
}
