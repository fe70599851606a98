package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

public object TypenameFragmentAdapter : b_2<ClientEventErrorFragment.ClientEvent> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )

  override fun a(reader: f_2, customScalarAdapters: p_2):
      ClientEventErrorFragment.ClientEvent {
    var typename: String? = null

    while (true) {
      // This pass keeps __typename only; ServedImpressionAdapter reads the fragment fields after
      // the rewind.
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Read the same object again for the fragment fields.
    reader.m0()
    val clientEventFragment = ServedImpressionAdapter.a(reader, customScalarAdapters)

    // Throws NullPointerException if __typename was absent or null.
    return ClientEventErrorFragment.ClientEvent(
      typename = typename!!,
      clientEventFragment = clientEventFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: ClientEventErrorFragment.ClientEvent,
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    // Fragment fields are written into the same object after __typename, not nested under a key.
    ServedImpressionAdapter.b(writer, customScalarAdapters, value.clientEventFragment)
  }
}
