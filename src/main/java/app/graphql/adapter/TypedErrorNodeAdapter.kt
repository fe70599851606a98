package app.graphql.adapter

import app.data.graphql.ErrorFragmentAdapter4
import app.graphql.RemoveAddOnMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object TypedErrorNodeAdapter: b_2<RemoveAddOnMutation.ErrorNode> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  /**
   * __typename is collected first, then ErrorFragmentAdapter4 parses the object from its start
   * into errorFragment.
   */
  override fun a(reader: f_2, customScalarAdapters: p_2):
      RemoveAddOnMutation.ErrorNode {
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

    // typename!! throws NullPointerException if the response lacked __typename.
    return RemoveAddOnMutation.ErrorNode(
      typename = typename!!,
      errorFragment = _forwardingAdapterNode
    )
  }

  /**
   * Write order is __typename, then the fragment fields.
   */
  override fun b(writer: g_2, customScalarAdapters: p_2, value: RemoveAddOnMutation.ErrorNode) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)

    ErrorFragmentAdapter4.b(writer, customScalarAdapters, value.errorFragment)
  }
}
