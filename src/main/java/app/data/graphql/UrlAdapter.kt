package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

// Adapter for InputListSelectionFragment.Image.
object UrlAdapter : b_2<InputListSelectionFragment.Image> {
  override fun a(reader: f_2, customScalarAdapters: p_2):
      InputListSelectionFragment.Image {
    var url: kotlin.String? = null

    // The loop stops on the first index other than 0, i.e. anything h1 doesn't map to url.
    while (true) {
      when (reader.h1(FIELD_NAMES)) {
        0 -> url = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // url!! throws if the url field never appeared in the input.
    return InputListSelectionFragment.Image(
      url = url!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: InputListSelectionFragment.Image
  ) {
    writer.r0("url")
    d_2.a.b(writer, customScalarAdapters, value.url)
  }

  private val FIELD_NAMES: List<String> = listOf("url")
}
