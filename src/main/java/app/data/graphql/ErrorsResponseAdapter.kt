package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

internal object ErrorsResponseAdapter : b_2<SkipContainerPayload> {
  private val RESPONSE_NAMES: List<String> = listOf("errors")

  override fun a(reader: f_2, customScalarAdapters: p_2):
      SkipContainerPayload {
    var _errors: List<ErrorItem>? = null
    loop@ while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> _errors = d_2.b(d_2.a(d_2.c(ErrorItemAdapter, true))).a(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // No field is required: when errors is absent it stays null, and an object with no known names
    // still parses.
    return SkipContainerPayload(
      errors = _errors
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: SkipContainerPayload
  ) {
    // The errors name is written even when value.errors is null.
    writer.r0("errors")
    d_2.b(d_2.a(d_2.c(ErrorItemAdapter, true))).b(writer,
        customScalarAdapters, value.errors)
  }
}
