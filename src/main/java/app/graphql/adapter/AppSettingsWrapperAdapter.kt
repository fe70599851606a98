package app.graphql.adapter

import app.graphql.AppSettingsQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object AppSettingsWrapperAdapter : b_2<AppSettingsQuery.Data> {
  private val RESPONSE_NAMES = listOf(
    "appSettings"
  )

  override fun a(reader: f_2, customScalarAdapters: p_2):
      AppSettingsQuery.Data {
    var appSettings: AppSettingsQuery.AppSettingsValue? = null
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        // Reads with d_2.c(AppSettingsAdapter, true), and b() writes with the same arguments so
        // both sides match.
        0 -> appSettings =
            d_2.c(AppSettingsAdapter, true).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return AppSettingsQuery.Data(
      appSettings = appSettings!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: AppSettingsQuery.Data,
  ) {
    writer.r0("appSettings")
    d_2.c(AppSettingsAdapter,
        true).b(writer, customScalarAdapters, value.appSettings)
  }
}
