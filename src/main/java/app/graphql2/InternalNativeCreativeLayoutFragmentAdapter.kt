package app.graphql2

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object InternalNativeCreativeLayoutFragmentAdapter : b_2<InternalNativeCreativeLayoutFragment>
    {
  /**
   * Neither field is required, so input with no matching names yields both values null.
   */
  override fun a(reader: f_2, customScalarAdapters: p_2):
      InternalNativeCreativeLayoutFragment {
    var height: String? = null
    var width: String? = null
    while (true) {
      // Index 0 is height and 1 is width, matching the FIELD_NAMES order.
      when (reader.h1(FIELD_NAMES)) {
        0 -> height = d_2.i.a(reader, customScalarAdapters)
        1 -> width = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return InternalNativeCreativeLayoutFragment(
      height = height,
      width = width,
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: InternalNativeCreativeLayoutFragment,
  ) {
    writer.r0("height")
    d_2.i.b(writer, customScalarAdapters, value.height)
    writer.r0("width")
    d_2.i.b(writer, customScalarAdapters, value.width)
  }

  private val FIELD_NAMES: List<String> = listOf(
    "height",
    "width",
  )
}
