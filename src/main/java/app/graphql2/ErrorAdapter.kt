package app.graphql2

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Branch numbers follow the order of RESPONSE_NAMES, so reordering that list means renumbering the
 * branches. Both fields are required.
 */
object ErrorAdapter : b_2<ErrorEntry> {
  override fun a(reader: f_2, customScalarAdapters: p_2):
      ErrorEntry {
    var _message: String? = null
    var _path: List<String>? = null

    // Begin scan
    loop@ while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> _message = d_2.a.a(reader, customScalarAdapters)
        1 -> _path = d_2.a(d_2.a).a(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // End scan

    return ErrorEntry(
        message = _message!!,
        path = _path!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: ErrorEntry,
  ) {
    writer.r0("message")
    d_2.a.b(writer, customScalarAdapters,
        value.message)

    writer.r0("path")
    d_2.a(d_2.a).b(writer, customScalarAdapters,
        value.path)
  }


  private val RESPONSE_NAMES: List<String> = listOf("message", "path")
}
