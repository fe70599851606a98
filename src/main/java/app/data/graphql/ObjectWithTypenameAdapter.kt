package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object ObjectWithTypenameAdapter : b_2<PartnerBidFragment.AlteFenContainer> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun a(reader: f_2, customScalarAdapters: p_2):
      PartnerBidFragment.AlteFenContainer {
    var typename: String? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields come from the same reader after the __typename loop; b writes them in
    // that same order.
    reader.m0()
    val questionContainerFragment = QuestionAdapter3.a(reader, customScalarAdapters)
    // typename!! throws NullPointerException when the response carries no __typename.
    return PartnerBidFragment.AlteFenContainer(
        typename = typename!!,
        questionContainerFragment = questionContainerFragment
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: PartnerBidFragment.AlteFenContainer,
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    QuestionAdapter3.b(writer, customScalarAdapters, value.questionContainerFragment)
  }
}
