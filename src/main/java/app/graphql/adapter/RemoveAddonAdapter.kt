package app.graphql.adapter

import app.graphql.RemoveAddOnMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

internal object RemoveAddonAdapter : b_2<RemoveAddOnMutation.Data> {

  private val RESPONSE_NAMES = listOf("removeAddon")

  override fun a(
    reader: f_2,
    customScalarAdapters: p_2
  ): RemoveAddOnMutation.Data {
    var removeAddon: RemoveAddOnMutation.RemoveAddon? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        // A repeated "removeAddon" key keeps the last value read.
        0 -> removeAddon =
          d_2.b(d_2.d(ErrorsDataAdapter2, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // removeAddon is optional, so a missing key gives null instead of failing.
    return RemoveAddOnMutation.Data(
      removeAddon = removeAddon
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: RemoveAddOnMutation.Data
  ) {
    with(writer) {
      r0("removeAddon")
      // This uses the same nesting as a, so the read and write shapes stay identical.
      d_2.b(d_2.d(ErrorsDataAdapter2, false)).b(this, customScalarAdapters, value.removeAddon)
    }
  }
}
