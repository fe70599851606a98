package app.graphql.adapter

import app.graphql.AddonInstrumentQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

// region Model Adapters

internal object AddonInstrumentAdapter : b_2<AddonInstrumentQuery.Data> {
  private val RESPONSE_NAMES = listOf("addonInstrument")

  override fun a(reader: f_2, customScalarAdapters: p_2): AddonInstrumentQuery.Data {
    var addonInstrument: AddonInstrumentQuery.AddonInstrument? = null
    while(true) {
      when(reader.h1(RESPONSE_NAMES)) {
        // If "addonInstrument" appears twice, the later value replaces the earlier one.
        0 -> addonInstrument = d_2.c(TypedItemAdapter, true).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // "addonInstrument" is required. Without it this throws NullPointerException, and Data is
    // never built.
    return AddonInstrumentQuery.Data(addonInstrument!!)
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, `value`: AddonInstrumentQuery.Data) {
    writer.r0("addonInstrument")
    d_2.c(TypedItemAdapter, true).b(writer, customScalarAdapters, value.addonInstrument)
  }
}

// endregion
