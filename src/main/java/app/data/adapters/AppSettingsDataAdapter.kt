package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.RewardsPortalHomeTagCopyQuery

@Suppress("UNCHECKED_CAST")
object AppSettingsDataAdapter : b_2<RewardsPortalHomeTagCopyQuery.Data> {
  private val FIELD_NAMES = listOf(
        "appSettings"
    )

    /**
     * Top-level data for RewardsPortalHomeTagCopyQuery. It uses HomeTagCopyDataAdapter rather than
     * HomeTagCopyAdapter because the target types differ.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): RewardsPortalHomeTagCopyQuery.Data {
        var appSettings: RewardsPortalHomeTagCopyQuery.AppSettings? = null

    loop@ while (true) {
      when (reader.h1(FIELD_NAMES)) {
        0 -> appSettings = d_2.c(HomeTagCopyDataAdapter, false).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
        // Throws NullPointerException if appSettings is absent.
        return RewardsPortalHomeTagCopyQuery.Data(appSettings = appSettings!!)
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: RewardsPortalHomeTagCopyQuery.Data) {
        writer.r0("appSettings")
        d_2.c(HomeTagCopyDataAdapter, false).b(writer, customScalarAdapters, value.appSettings)
  }
}
