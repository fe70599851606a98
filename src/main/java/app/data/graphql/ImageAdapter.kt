package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Builds QuestionFragment.Image, not InputListSelectionFragment.Image, despite the matching shape.
 */
object ImageAdapter : b_2<QuestionFragment.Image> {
  override fun a(reader: f_2, customScalarAdapters: p_2) :
      QuestionFragment.Image {
    var url: String? = null

    while (true) {
      when (reader.h1(RESPONSE_KEYS)) {
        0 -> url = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return QuestionFragment.Image(
        url = url!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: QuestionFragment.Image
  ) {
    writer.r0("url")
    d_2.a.b(writer, customScalarAdapters, value.url)
  }

  /**
   * A missing url fails with NullPointerException.
   */
  private val RESPONSE_KEYS = listOf(
      "url"
  )
}
