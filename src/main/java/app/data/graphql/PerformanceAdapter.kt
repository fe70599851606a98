package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object PerformanceAdapter : b_2<AccountPerformance> {
  private val RESPONSE_NAMES: List<String> = listOf("moneyWeightedRor", "performance")

  public override fun a(reader: f_2, customScalarAdapters: p_2):
      AccountPerformance {
    var moneyWeightedRor: Double? = null
    var performance: List<Any?>? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        // moneyWeightedRor is a required Double; if it is absent, the !! below throws
        // NullPointerException.
        0 -> moneyWeightedRor = d_2.c.a(reader, customScalarAdapters)
        // performance items are read through TypenameWrapperAdapter into an untyped List<Any?>;
        // the list itself is required.
        1 -> performance = d_2.a(d_2.c(TypenameWrapperAdapter,
            true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return AccountPerformance(
        moneyWeightedRor = moneyWeightedRor!!,
        performance = performance!!
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: AccountPerformance,
  ) {
    writer.r0("moneyWeightedRor")
    d_2.c.b(writer, customScalarAdapters, value.moneyWeightedRor)
    writer.r0("performance")
    d_2.a(d_2.c(TypenameWrapperAdapter,
        true)).b(writer, customScalarAdapters, value.performance)
  }
}
