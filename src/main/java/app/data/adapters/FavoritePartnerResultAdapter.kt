/*
 * Converts the favoritePartner result object, which holds a success flag and an errors list,
 * between JSON and FavoritePartnerMutation.FavoritePartner. Both fields are optional, so a missing
 * key or a JSON null leaves them null. Each element of errors is decoded by
 * FavoritePartnerErrorAdapter inside a buffered ObjectAdapter.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.FavoritePartnerMutation

object FavoritePartnerResultAdapter : Adapter<FavoritePartnerMutation.FavoritePartner> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "success",
    "errors"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoritePartnerMutation.FavoritePartner {
    // Example: {"success": true} yields success = true and errors = null.
    var _success: Boolean? = null
    var _errors: List<FavoritePartnerMutation.Error>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // The true flag buffers each error object, which gives the rewind() in
        // FavoritePartnerErrorAdapter something to go back over. The outer NullableAdapter accepts
        // a null list, but the elements are not wrapped in NullableAdapter.
        1 -> _errors = NullableAdapter(ListAdapter(ObjectAdapter(FavoritePartnerErrorAdapter, true))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return FavoritePartnerMutation.FavoritePartner(
      success = _success,
      errors = _errors
    )
  }

  /**
   * Writes both keys in list order, using the same adapters as fromJson().
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      FavoritePartnerMutation.FavoritePartner) {
    writer.name("success")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    writer.name("errors")
    NullableAdapter(ListAdapter(ObjectAdapter(FavoritePartnerErrorAdapter, true))).toJson(writer, customScalarAdapters, value.errors)
  }
}
