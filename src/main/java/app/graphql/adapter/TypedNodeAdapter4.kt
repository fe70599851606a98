package app.graphql.adapter

import app.data.graphql.ErrorFragmentAdapter4
import app.graphql.PublishBackgroundEventMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object TypedNodeAdapter4: b_2<PublishBackgroundEventMutation.ErrorFragmentRef> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  /**
   * Reads __typename first, then hands the whole object to ErrorFragmentAdapter4, so the fragment
   * sees every field of it.
   */
  override fun a(reader: f_2, customScalarAdapters: p_2):
      PublishBackgroundEventMutation.ErrorFragmentRef {
    var typename: String? = null
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read again from the start of the object
    reader.m0()
    val _forwardingAdapterNode = ErrorFragmentAdapter4.a(reader, customScalarAdapters)

    // Throws NullPointerException when the object carried no __typename.
    return PublishBackgroundEventMutation.ErrorFragmentRef(
      typename = typename!!,
      errorFragment = _forwardingAdapterNode
    )
  }

  /**
   * Writes __typename, then the fragment fields through the same writer, with no nesting between
   * them.
   */
  override fun b(writer: g_2, customScalarAdapters: p_2, value: PublishBackgroundEventMutation.ErrorFragmentRef) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)

    ErrorFragmentAdapter4.b(writer, customScalarAdapters, value.errorFragment)
  }
}
