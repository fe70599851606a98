package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

@Suppress("OverridingDeprecatedMember")
internal object ClientEventErrorAdapter : b_2<ClientEventUnionErrorsFragment.OnClientEventError> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  /**
   * Reads the type name, then always parses the client-event error fragment from the same object,
   * whatever the type name says.
   */
  public override fun a(reader: f_2, customScalarAdapters: p_2):
      ClientEventUnionErrorsFragment.OnClientEventError {
    var typename: String? = null
    // the outer object is buffered to read __typename first
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    val clientEventErrorFragment = reader.run {
      reader.m0()
      EventResponseAdapter.a(this, customScalarAdapters)
    }

    // Throws a null-pointer exception when __typename was absent from the response.
    return ClientEventUnionErrorsFragment.OnClientEventError(
      typename = typename!!,
      clientEventErrorFragment = clientEventErrorFragment
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: ClientEventUnionErrorsFragment.OnClientEventError
  ) {
    // The type name is written first, then the fragment's own fields into the same object.
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    EventResponseAdapter.b(writer, customScalarAdapters, value.clientEventErrorFragment)
  }
}
