package app.graphql.adapter

import app.graphql.RemoveAddOnMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Holds only an errors list. Its entries are non-null ErrorNode values, and the list is null when
 * absent.
 */
object ErrorsDataAdapter2: b_2<RemoveAddOnMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("errors")

  override fun a(reader: f_2, customScalarAdapters: p_2):
      RemoveAddOnMutation.Data {
    var _errors: List<RemoveAddOnMutation.ErrorNode>? = null
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> _errors = d_2.b(d_2.a(d_2.c(TypedErrorNodeAdapter, true))).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // No field is required, so this never throws on a missing field.
    return RemoveAddOnMutation.Data(
      errors = _errors
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, value: RemoveAddOnMutation.Data) {
    writer.r0("errors")
    d_2.b(d_2.a(d_2.c(TypedErrorNodeAdapter, true))).b(writer, customScalarAdapters,
        value.errors)
  }
}
