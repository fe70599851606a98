/*
 * Reads and writes the top-level data of the category pagination query, whose only field is the
 * required appSettings object. The nested object is delegated to
 * AppSettingsCategoryPaginationAdapter through an unbuffered ObjectAdapter, which adds the braces
 * that adapter leaves out. On the way in, data passes from here to that adapter, and on the way
 * out it takes the same path in reverse.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.RewardsPortalCategoryPaginationAmountQuery

@Suppress("UNCHECKED_CAST")
object AppSettingsWrapperAdapter2 : Adapter<RewardsPortalCategoryPaginationAmountQuery.Data> {
  private val FIELD_NAMES = listOf(
        "appSettings"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardsPortalCategoryPaginationAmountQuery.Data {
        var appSettings: RewardsPortalCategoryPaginationAmountQuery.AppSettings? = null

    // Only index 0, for appSettings, is handled, and any other result from selectName ends the
    // loop.
    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> appSettings = ObjectAdapter(AppSettingsCategoryPaginationAdapter, false).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
        // The assertion turns a missing appSettings into a NullPointerException. The caller then
        // gets no Data at all, not a Data with an absent settings object.
        return RewardsPortalCategoryPaginationAmountQuery.Data(appSettings = appSettings!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardsPortalCategoryPaginationAmountQuery.Data) {
        writer.name("appSettings")
        ObjectAdapter(AppSettingsCategoryPaginationAdapter, false).toJson(writer, customScalarAdapters, value.appSettings)
  }
}
