package app.data.adapters

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import offers.TutorialAppSettingsQuery

object AppSettingsWrapperAdapter : b_2<TutorialAppSettingsQuery.Data> {
    private val APP_SETTINGS_FIELDS = listOf("appSettings")

    override fun a(
        reader: f_2,
        customScalarAdapters: p_2
    ): TutorialAppSettingsQuery.Data {
        // appSettings is required: if the loop ends without branch 0, the !! below throws
        // NullPointerException.
        var appSettings: TutorialAppSettingsQuery.AppSettings? = null
        while (true) {
            when (reader.h1(APP_SETTINGS_FIELDS)) {
                0 -> appSettings = d_2.d(TutorialSettingsAdapter, false, 1, null)
                    .a(reader, customScalarAdapters)
                else -> break
            }
        }
        return TutorialAppSettingsQuery.Data(
            appSettings = appSettings!!
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: p_2,
        value: TutorialAppSettingsQuery.Data
    ) {
        writer.r0("appSettings")
        // Same chain as in a; change both together so a written value reads back the same.
        d_2.d(TutorialSettingsAdapter, false, 1, null)
            .b(writer, customScalarAdapters, value.appSettings)
    }

}
