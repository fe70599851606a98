package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Builds InputBooleanFragment.Image; ImageUrlAdapter has the same shape for
 * InputPostalCodeFragment.Image.
 */
public object ArtifactUrlAdapter : b_2<InputBooleanFragment.Image> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "url",
  )

  override fun a(reader: f_2, customScalarAdapters: p_2):
      InputBooleanFragment.Image {
    var url: String? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> url = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // url is required; a missing or null value throws NullPointerException.
    return InputBooleanFragment.Image(
      url = url!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: InputBooleanFragment.Image,
  ) {
    writer.r0("url")
    d_2.a.b(writer, customScalarAdapters, value.url)
  }
}
