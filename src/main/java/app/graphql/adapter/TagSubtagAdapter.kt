package app.graphql.adapter

import app.graphql.TransactionTagsQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

internal object TagSubtagAdapter : b_2<TransactionTagsQuery.Node> {

  private val RESPONSE_NAMES = listOf("tag", "subtag")

  override fun a(reader: f_2, customScalarAdapters: p_2): TransactionTagsQuery.Node {
    var tag: String? = null
    var subtag: String? = null

    while (true) {
      // Index 0 is tag and 1 is subtag. Any other value stops reading.
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> tag = d_2.i.a(reader, customScalarAdapters)
        1 -> subtag = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // An absent key leaves tag or subtag null instead of failing.
    return TransactionTagsQuery.Node(
      tag = tag,
      subtag = subtag
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: TransactionTagsQuery.Node) {
    with(writer) {
      // Both keys are always emitted, with tag first.
      r0("tag")
      d_2.i.b(this, customScalarAdapters, value.tag)
      r0("subtag")
      d_2.i.b(this, customScalarAdapters, value.subtag)
    }
  }
}
