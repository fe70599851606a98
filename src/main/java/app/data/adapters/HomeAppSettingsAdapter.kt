package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.HomeTagCopyQuery

@Suppress("UNCHECKED_CAST")
object HomeAppSettingsAdapter : b_2<HomeTagCopyQuery.Data> {
  private val FIELD_NAMES = listOf(
        "appSettings"
    )

    /**
     * Top-level data for HomeTagCopyQuery. The nested object is delegated to HomeTagCopyAdapter.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): HomeTagCopyQuery.Data {
        var appSettings: HomeTagCopyQuery.AppSettings? = null

    loop@ while (true) {
      when (reader.h1(FIELD_NAMES)) {
        0 -> appSettings = d_2.c(HomeTagCopyAdapter, false).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
        // appSettings is required, so a response without it throws.
        return HomeTagCopyQuery.Data(appSettings = appSettings!!)
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: HomeTagCopyQuery.Data) {
        writer.r0("appSettings")
        d_2.c(HomeTagCopyAdapter, false).b(writer, customScalarAdapters, value.appSettings)
  }
}
