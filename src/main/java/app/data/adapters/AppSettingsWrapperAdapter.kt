/*
 * Converts the data object of TutorialAppSettingsQuery, whose single key appSettings is read and
 * written through TutorialSettingsAdapter inside an unbuffered ObjectAdapter. The field is
 * required: reading fails if the key is missing.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.TutorialAppSettingsQuery

object AppSettingsWrapperAdapter : Adapter<TutorialAppSettingsQuery.Data> {
    private val APP_SETTINGS_FIELDS = listOf("appSettings")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TutorialAppSettingsQuery.Data {
        var appSettings: TutorialAppSettingsQuery.AppSettings? = null
        while (true) {
            when (reader.selectName(APP_SETTINGS_FIELDS)) {
                // No NullableAdapter wraps this, so the value is expected to be a JSON object, not
                // null.
                0 -> appSettings = ObjectAdapter(TutorialSettingsAdapter, false)
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If appSettings never appeared in the input, the !! throws a NullPointerException here
        // instead of building Data.
        return TutorialAppSettingsQuery.Data(
            appSettings = appSettings!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TutorialAppSettingsQuery.Data
    ) {
        // Only the key and the nested object are written; the outer braces belong to the caller.
        writer.name("appSettings")
        // Same chain as in fromJson; change both together so a written value reads back the same.
        ObjectAdapter(TutorialSettingsAdapter, false)
            .toJson(writer, customScalarAdapters, value.appSettings)
    }

}
