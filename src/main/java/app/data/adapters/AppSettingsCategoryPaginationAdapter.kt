/*
 * Converts the app-settings object of the category pagination query between JSON and its model,
 * which holds one required integer. fromJson asks selectName for each next name against
 * FIELD_NAMES and stops at the first result that no branch handles. toJson writes the same single
 * field. Neither method opens or closes the JSON object, because AppSettingsWrapperAdapter2 calls
 * it through ObjectAdapter, which adds those braces.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.RewardsPortalCategoryPaginationAmountQuery

@Suppress("UNCHECKED_CAST")
object AppSettingsCategoryPaginationAdapter : Adapter<RewardsPortalCategoryPaginationAmountQuery.AppSettings> {
  private val FIELD_NAMES = listOf(
        "rpCategoryPaginationAmount"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardsPortalCategoryPaginationAmountQuery.AppSettings {
        var rpCategoryPaginationAmount: Int? = null

    // The value is kept in a nullable local so that a key missing from the response can be told
    // apart from a key that was read.
    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> rpCategoryPaginationAmount = IntAdapter.fromJson(reader, customScalarAdapters)
      else -> break@loop
      }
    }
        // If the key never appeared, the local is still null and the assertion throws
        // NullPointerException, so no object with a missing count is built.
        return RewardsPortalCategoryPaginationAmountQuery.AppSettings(rpCategoryPaginationAmount = rpCategoryPaginationAmount!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardsPortalCategoryPaginationAmountQuery.AppSettings) {
        writer.name("rpCategoryPaginationAmount")
        IntAdapter.toJson(writer, customScalarAdapters, value.rpCategoryPaginationAmount)
  }
}
