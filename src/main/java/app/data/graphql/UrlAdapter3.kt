package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

@Suppress("OverridingDeprecatedMember")
internal object UrlAdapter3 : b_2<InputButtonSelectionFragment.Image> {
  private val RESPONSE_NAMES: List<String> = listOf("url")

  /**
   * url is the only field read. Any other index ends the loop.
   */
  public override fun a(reader: f_2, customScalarAdapters: p_2):
      InputButtonSelectionFragment.Image {
    var url: String? = null
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> url = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing url throws a null-pointer exception. There is no fallback value.
    return InputButtonSelectionFragment.Image(
      url = url!!
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: InputButtonSelectionFragment.Image
  ) {
    writer.r0("url")
    d_2.a.b(writer, customScalarAdapters, value.url)
  }
}
