package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object ErrorFragmentAdapter4 : b_2<ErrorFragment> {
    override fun a(reader: f_2, customScalarAdapters: p_2): ErrorFragment {
      var message: String? = null
      var path: List<String>? = null
      while (true) {
        when (reader.h1(FIELD_NAMES)) {
          0 -> message = d_2.a.a(reader, customScalarAdapters)
          // list adapter wrapping the string adapter
          1 -> path = d_2.a(d_2.a).a(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. A missing message or path makes its !! throw
      // NullPointerException.
      return ErrorFragment(
        message = message!!,
        path = path!!
      )
    }

    override fun b(
      writer: g_2,
      customScalarAdapters: p_2,
      `value`: ErrorFragment
    ) {
      writer.r0("message")
      d_2.a.b(writer, customScalarAdapters, value.message)
      writer.r0("path")
      // path is written with the same list adapter used to read it, keeping both sides symmetric.
      d_2.a(d_2.a).b(writer, customScalarAdapters, value.path)
    }

    /**
     * Index 0 is message and 1 is path, matching the when branches.
     */
    private val FIELD_NAMES = listOf("message", "path")
}
