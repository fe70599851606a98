package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object UrlAdapter7 : b_2<Image2> {
    override fun a(reader: f_2, customScalarAdapters: p_2): Image2 {
      var url: String? = null
      while (true) {
        when (reader.h1(FIELD_NAMES)) {
          0 -> url = d_2.a.a(reader, customScalarAdapters)
          else -> break
        }
      }
      // url is the only field and is required. If it was never read, url!! throws
      // NullPointerException.
      return Image2(
        url = url!!
      )
    }

    override fun b(
      writer: g_2,
      customScalarAdapters: p_2,
      `value`: Image2
    ) {
      writer.r0("url")
      d_2.a.b(writer, customScalarAdapters, value.url)
    }

    private val FIELD_NAMES = listOf("url")
}
