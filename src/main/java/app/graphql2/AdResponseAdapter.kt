package app.graphql2

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.l_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object AdResponseAdapter : b_2<AdUnionFragment> {
  /**
   * __typename is read first because the union cannot be resolved without it, so check throws
   * IllegalStateException if it is missing.
   */
  override fun a(reader: f_2, customScalarAdapters: p_2):
      AdUnionFragment {
    var __typename: String? = null
    __typename_reader@while (true) {
      when (reader.h1(FIELD_NAMES)) {
        0 -> __typename = d_2.a.a(reader, customScalarAdapters)
        else -> break@__typename_reader
      }
    }
    check(__typename != null) {
      "__typename was not found"
    }

    // Each inline fragment is read only when __typename is one of its possible types
    var onHtmlAd: AdUnionFragment.OnHtmlAd? = null
    if (
        l_2.b(
          l_2.c("HtmlAd"),
          customScalarAdapters.f().c(),
          __typename,
          customScalarAdapters.f(),
          null
        )
    ) {
      reader.m0()
      onHtmlAd = HtmlAdAdapter.a(reader, customScalarAdapters)
    }

    var onNativeAd: AdUnionFragment.OnNativeAd? = null
    if (
        l_2.b(
          l_2.c("NativeAd"),
          customScalarAdapters.f().c(),
          __typename,
          customScalarAdapters.f(),
          null
        )
    ) {
      reader.m0()
      onNativeAd = LinkedAdAdapter.a(reader, customScalarAdapters)
    }

    // If __typename matches neither type, both inline fields stay null and only __typename is
    // returned.
    return AdUnionFragment(
      __typename = __typename,
      onHtmlAd = onHtmlAd,
      onNativeAd = onNativeAd,
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: AdUnionFragment,
  ) {
    // __typename is written first, then only the inline fragments that are non-null. A null one
    // writes nothing.
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.__typename)
    if (value.onHtmlAd != null) {
      HtmlAdAdapter.b(writer, customScalarAdapters, value.onHtmlAd)
    }

    if (value.onNativeAd != null) {
      LinkedAdAdapter.b(writer, customScalarAdapters, value.onNativeAd)
    }

  }

  private val FIELD_NAMES: List<String> = listOf(
    "__typename",
  )
}
