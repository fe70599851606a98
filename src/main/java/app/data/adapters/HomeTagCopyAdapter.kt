package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.HomeTagCopyQuery

@Suppress("UNCHECKED_CAST")
object HomeTagCopyAdapter : b_2<HomeTagCopyQuery.AppSettings> {
  private val FIELD_NAMES = listOf(
        "rpHomeTagCopy"
    )

    /**
     * Reads appSettings for HomeTagCopyQuery. rpHomeTagCopy is the only field collected.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): HomeTagCopyQuery.AppSettings {
        var rpHomeTagCopy: String? = null

    loop@ while (true) {
      when (reader.h1(FIELD_NAMES)) {
        0 -> rpHomeTagCopy = d_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
        // rpHomeTagCopy is required, so its absence throws NullPointerException.
        return HomeTagCopyQuery.AppSettings(rpHomeTagCopy = rpHomeTagCopy!!)
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: HomeTagCopyQuery.AppSettings) {
        writer.r0("rpHomeTagCopy")
        d_2.a.b(writer, customScalarAdapters, value.rpHomeTagCopy)
  }
}
