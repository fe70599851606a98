package app.graphql.adapter

import app.graphql.IsMarketOpenQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

// region Model Adapters

internal object MarketStatusAdapter : b_2<IsMarketOpenQuery.Data> {
  private val RESPONSE_NAMES = listOf("marketStatus")

  override fun a(reader: f_2, customScalarAdapters: p_2): IsMarketOpenQuery.Data {
    var marketStatus: IsMarketOpenQuery.MarketStatus? = null
    while(true) {
      when(reader.h1(RESPONSE_NAMES)) {
        // A later duplicate "marketStatus" key overwrites the earlier value.
        0 -> marketStatus = d_2.d(IsOpenAdapter).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // "marketStatus" is required. If it is absent from the response, this throws
    // NullPointerException instead of returning Data.
    return IsMarketOpenQuery.Data(marketStatus!!)
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, `value`: IsMarketOpenQuery.Data) {
    writer.r0("marketStatus")
    d_2.d(IsOpenAdapter).b(writer, customScalarAdapters, value.marketStatus)
  }
}

// endregion
