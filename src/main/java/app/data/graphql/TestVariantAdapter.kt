package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * @see ActiveExperimentFragment
 */
object TestVariantAdapter : b_2<ActiveExperimentFragment> {
  override fun a(reader: f_2, customScalarAdapters: p_2):
      ActiveExperimentFragment {
    var testName: String? = null
    var variant: String? = null
    // details stays untyped (Any?), so callers must inspect its shape themselves.
    var details: Any? = null
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> testName = d_2.a.a(reader, customScalarAdapters)
        1 -> variant = d_2.i.a(reader, customScalarAdapters)
        2 -> details = d_2.m.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only testName is required; a response lacking it throws NullPointerException, while a
    // missing variant or details stays null.
    return ActiveExperimentFragment(
        testName = testName!!,
        variant = variant,
        details = details
    )
  }

  override fun b(
      writer: g_2,
      customScalarAdapters: p_2,
      value: ActiveExperimentFragment
  ) {
    writer.r0("testName")
    d_2.a.b(writer, customScalarAdapters, value.testName)
    writer.r0("variant")
    d_2.i.b(writer, customScalarAdapters, value.variant)
    writer.r0("details")
    d_2.m.b(writer, customScalarAdapters, value.details)
  }

  /**
   * This order sets the branch indexes in a().
   */
  private val RESPONSE_NAMES = listOf(
      "testName",
      "variant",
      "details"
  )
}
