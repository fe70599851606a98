package app.graphql2

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object TypenameAdapter : b_2<ClientEventUnionErrorsFragment.OnError> {
  private val RESPONSE_KEYS: List<String> = listOf("__typename")
  /**
   * Reads keys until the reader reports one outside RESPONSE_KEYS. The typename!! below throws if
   * "__typename" never appeared.
   */
  override fun a(reader: f_2, customScalarAdapters: p_2): ClientEventUnionErrorsFragment.OnError {
    var typename: String? = null
    while (true) {
      when (reader.h1(RESPONSE_KEYS)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object again
    reader.m0()
    val errorFragment = ErrorAdapter.a(reader, customScalarAdapters)
    return ClientEventUnionErrorsFragment.OnError(
        typename = typename!!,
        errorFragment = errorFragment,
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: ClientEventUnionErrorsFragment.OnError
  ) {
    // The typename and the fragment's fields go into the same object, so the two reads stay
    // symmetric.
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    ErrorAdapter.b(writer, customScalarAdapters, value.errorFragment)
  }
}
