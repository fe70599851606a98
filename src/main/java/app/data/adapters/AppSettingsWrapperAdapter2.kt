package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.RewardsPortalCategoryPaginationAmountQuery

@Suppress("UNCHECKED_CAST")
object AppSettingsWrapperAdapter2 : b_2<RewardsPortalCategoryPaginationAmountQuery.Data> {
  private val FIELD_NAMES = listOf(
        "appSettings"
    )

    /**
     * Parses the query's top-level data, which holds one required appSettings object.
     */
    override fun a(reader: f_2, customScalarAdapters: p_2): RewardsPortalCategoryPaginationAmountQuery.Data {
        var appSettings: RewardsPortalCategoryPaginationAmountQuery.AppSettings? = null

    loop@ while (true) {
      when (reader.h1(FIELD_NAMES)) {
        0 -> appSettings = d_2.c(AppSettingsCategoryPaginationAdapter, false).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
        // Throws NullPointerException if appSettings is absent.
        return RewardsPortalCategoryPaginationAmountQuery.Data(appSettings = appSettings!!)
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: RewardsPortalCategoryPaginationAmountQuery.Data) {
        writer.r0("appSettings")
        // Uses the same nested adapter as the reader, so written output parses back.
        d_2.c(AppSettingsCategoryPaginationAdapter, false).b(writer, customScalarAdapters, value.appSettings)
  }
}
