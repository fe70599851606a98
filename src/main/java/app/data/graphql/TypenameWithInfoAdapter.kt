package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

@Suppress("OverridingDeprecatedMember")
internal object TypenameWithInfoAdapter : b_2<TransactionConnectionFragment.TransactionNode> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  /**
   * Reads the type name, then always parses the transaction fragment from the same object, with no
   * branching on the type name.
   */
  public override fun a(reader: f_2, customScalarAdapters: p_2):
      TransactionConnectionFragment.TransactionNode {
    var typename: String? = null
    // the outer object is buffered to read __typename first
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    val transactionFragment = reader.run {
      reader.m0()
      GoalAdapter.a(this, customScalarAdapters)
    }
    // A missing __typename fails here with a null-pointer exception, after the fragment was
    // parsed.
    return TransactionConnectionFragment.TransactionNode(
      typename = typename!!,
      transactionFragment = transactionFragment
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: TransactionConnectionFragment.TransactionNode
  ) {
    // The fragment's fields are written alongside the type name in one object.
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    GoalAdapter.b(writer, customScalarAdapters, value.transactionFragment)
  }
}
