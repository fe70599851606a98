package app.graphql2

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object HtmlAdAdapter : b_2<AdUnionFragment.OnHtmlAd> {
  /**
   * __typename is read first, then HtmlAdFragmentAdapter reads the rest from the same reader.
   */
  override fun a(reader: f_2, customScalarAdapters: p_2):
      AdUnionFragment.OnHtmlAd {
    var __typename: String? = null
    __typename_reader@while (true) {
      when (reader.h1(FIELD_NAMES)) {
        0 -> __typename = d_2.a.a(reader, customScalarAdapters)
        else -> break@__typename_reader
      }
    }
    reader.m0()
    val htmlAdFragment = HtmlAdFragmentAdapter.a(reader, customScalarAdapters)
    // A missing __typename fails with NullPointerException only here, after the fragment has been
    // parsed.
    return AdUnionFragment.OnHtmlAd(
      __typename = __typename!!,
      htmlAdFragment = htmlAdFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: AdUnionFragment.OnHtmlAd,
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.__typename)
    HtmlAdFragmentAdapter.b(writer, customScalarAdapters, value.htmlAdFragment)
  }

  private val FIELD_NAMES: List<String> = listOf(
    "__typename",
  )
}
