package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.l_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Reads and writes a union value. The type name decides which of the two nested parts get filled.
 */
internal object ErrorUnionAdapter : b_2<ClientEventUnionErrorsFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun a(reader: f_2, customScalarAdapters: p_2):
      ClientEventUnionErrorsFragment {
    var __typename: String? = null
    // the outer object is buffered to read __typename first
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> __typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without a type name throws IllegalStateException with this message, so no value
    // is built without one.
    check(__typename != null) {
      "__typename was not found"
    }

    var onClientEventError: ClientEventUnionErrorsFragment.OnClientEventError? = null
    // Each type check is independent. An unrecognised type name leaves both parts null.
    if (l_2.b(l_2.c("ClientEventError"),
        customScalarAdapters.f().c(), __typename, customScalarAdapters.f(), null)) {
      reader.m0()
      onClientEventError = ClientEventErrorAdapter.a(reader, customScalarAdapters)
    }

    var onError: ClientEventUnionErrorsFragment.OnError? = null
    if (l_2.b(l_2.c("Error"),
        customScalarAdapters.f().c(), __typename, customScalarAdapters.f(), null)) {
      reader.m0()
      onError = ErrorFragmentAdapter.a(reader, customScalarAdapters)
    }
    return ClientEventUnionErrorsFragment(
      __typename,
      onClientEventError,
      onError
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: ClientEventUnionErrorsFragment
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    // Parts that are null are skipped, so the output holds the type name plus only the parts that
    // were read.
    if (value.onClientEventError != null) {
      ClientEventErrorAdapter.b(writer, customScalarAdapters, value.onClientEventError)
    }
    if (value.onError != null) {
      ErrorFragmentAdapter.b(writer, customScalarAdapters, value.onError)
    }
  }
}
