package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * @see [InputDateFragment.Image]
 */
object UrlAdapter5 : b_2<InputDateFragment.Image> {
  private val FIELD_NAMES = listOf("url")

  @Suppress("ControlFlowWithEmptyBody")
  override fun a(reader: f_2, customScalarAdapters: p_2):
      InputDateFragment.Image {
    var url: kotlin.String? = null

    // Only url is collected. A response lacking it throws NullPointerException at url!! rather
    // than yielding an Image.
    while (reader.h1(FIELD_NAMES) == 0) {
      url = d_2.a.a(reader, customScalarAdapters)
    }

    return InputDateFragment.Image(
      url = url!!
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2,
      value: InputDateFragment.Image) {
    writer.r0("url")
    d_2.a.b(writer, customScalarAdapters, value.url)
  }
}
