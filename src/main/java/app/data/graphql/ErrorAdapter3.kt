package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object ErrorAdapter3 : b_2<ExistingUserErrorFragment> {
  private val RESPONSE_KEYS: List<String> = listOf(
    "message",
    "path"
  )



  override fun a(reader: f_2, customScalarAdapters: p_2):
      ExistingUserErrorFragment {
    var message: String? = null
    var path: List<String>? = null

    loop@ while (true) {
      when (reader.h1(RESPONSE_KEYS)) {
        0 -> message = d_2.a.a(reader, customScalarAdapters)
        1 -> path = d_2.a(d_2.a)
            .a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Both keys are required, and either one missing throws at its !!. An empty path list still
    // passes.
    return ExistingUserErrorFragment(
      message = message!!,
      path = path!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: ExistingUserErrorFragment,
  ) {
    writer.r0("message")
    d_2.a.b(writer, customScalarAdapters, value.message)
    // path is written as a list of strings, in the same order as read.
    writer.r0("path")
    d_2.a(d_2.a)
        .b(writer, customScalarAdapters, value.path)
  }
}
