package app.graphql.adapter

import app.graphql.AvailableBidsQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

// region Model Adapters

internal object AvailableBidsAdapter2 : b_2<AvailableBidsQuery.Data> {
  private val RESPONSE_NAMES = listOf("availableBids")

  override fun a(reader: f_2, customScalarAdapters: p_2): AvailableBidsQuery.Data {
    var availableBids: AvailableBidsQuery.AvailableBids? = null
    while(true) {
      when(reader.h1(RESPONSE_NAMES)) {
        // A repeated "availableBids" key overwrites the value read before it.
        0 -> availableBids = d_2.c(TypedDetailAdapter, true).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing "availableBids" throws NullPointerException here. Data never holds a null value.
    return AvailableBidsQuery.Data(availableBids!!)
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, `value`: AvailableBidsQuery.Data) {
    writer.r0("availableBids")
    d_2.c(TypedDetailAdapter, true).b(writer, customScalarAdapters, value.availableBids)
  }
}

// endregion
