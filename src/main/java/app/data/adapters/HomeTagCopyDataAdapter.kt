package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.RewardsPortalHomeTagCopyQuery

@Suppress("UNCHECKED_CAST")
object HomeTagCopyDataAdapter : b_2<RewardsPortalHomeTagCopyQuery.AppSettings> {
  private val FIELD_NAMES = listOf(
        "rpHomeTagCopy"
    )

    /**
     * Same shape as HomeTagCopyAdapter, but it builds RewardsPortalHomeTagCopyQuery.AppSettings, a
     * distinct type.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): RewardsPortalHomeTagCopyQuery.AppSettings {
        var rpHomeTagCopy: String? = null

    loop@ while (true) {
      when (reader.h1(FIELD_NAMES)) {
        0 -> rpHomeTagCopy = d_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
        // Throws NullPointerException when rpHomeTagCopy is missing.
        return RewardsPortalHomeTagCopyQuery.AppSettings(rpHomeTagCopy = rpHomeTagCopy!!)
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: RewardsPortalHomeTagCopyQuery.AppSettings) {
        writer.r0("rpHomeTagCopy")
        d_2.a.b(writer, customScalarAdapters, value.rpHomeTagCopy)
  }
}
