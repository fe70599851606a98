package app.graphql2

/**
 * Reads __typename itself, then hands the same object to HtmlAdFragmentAdapter. When writing, the
 * fragment's fields follow __typename in the current object.
 */
object DataWrapperAdapter : h8.b_2<NativeAdFragment.OnHtmlAdItem> {
  public override fun b(
    writer: l8.g_2,
    customScalarAdapters: h8.p_2,
    `value`: NativeAdFragment.OnHtmlAdItem,
  ) {
    writer.r0("__typename")
    h8.d_2.a.b(writer, customScalarAdapters, value.typename)
    HtmlAdFragmentAdapter.b(writer, customScalarAdapters, value.htmlAdFragment)
  }

  public override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2):
      NativeAdFragment.OnHtmlAdItem {
    var typename: String? = null

    while(true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> {
          typename = h8.d_2.a.a(reader, customScalarAdapters)
          continue
        }
        else -> break
      }
    }

    // Go back to the start of the object so the fragment adapter reads it whole
    reader.m0()

    val htmlAdFragment = HtmlAdFragmentAdapter.a(reader, customScalarAdapters)

    // A response without __typename throws here on the !!.
    return NativeAdFragment.OnHtmlAdItem(
      typename = typename!!,
      htmlAdFragment = htmlAdFragment
    )
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  const val VERSION: Int = 8
}
