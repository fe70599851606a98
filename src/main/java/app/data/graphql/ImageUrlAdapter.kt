package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Same shape as ArtifactUrlAdapter but builds InputPostalCodeFragment.Image, so the two are not
 * interchangeable.
 */
public object ImageUrlAdapter : b_2<InputPostalCodeFragment.Image> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "url",
  )

  override fun a(reader: f_2, customScalarAdapters: p_2):
      InputPostalCodeFragment.Image {
    var url: String? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> url = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing or null url throws NullPointerException.
    return InputPostalCodeFragment.Image(
      url = url!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: InputPostalCodeFragment.Image,
  ) {
    writer.r0("url")
    d_2.a.b(writer, customScalarAdapters, value.url)
  }
}
