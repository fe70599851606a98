/*
 * Maps the top-level data object of the favorite-partner mutation to FavoritePartnerMutation.Data
 * and back. Its only field, "favoritePartner", is read through NullableAdapter around
 * ObjectAdapter. A JSON null gives a null result, and an object is opened, passed to
 * FavoritePartnerResultAdapter and closed.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.FavoritePartnerMutation

object FavoritePartnerQueryAdapter : Adapter<FavoritePartnerMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "favoritePartner"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoritePartnerMutation.Data {
    var _favoritePartner: FavoritePartnerMutation.FavoritePartner? = null

    // Other keys do not match index 0, so they end the loop the same way the end of the object
    // does.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The same wrapped adapter chain is used in toJson(); keep the two in step.
        0 -> _favoritePartner = NullableAdapter(ObjectAdapter(FavoritePartnerResultAdapter, false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No !! is applied, so a response without "favoritePartner" still builds Data, with a null
    // field.
    return FavoritePartnerMutation.Data(
      favoritePartner = _favoritePartner
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      FavoritePartnerMutation.Data) {
    writer.name("favoritePartner")
    NullableAdapter(ObjectAdapter(FavoritePartnerResultAdapter, false)).toJson(writer, customScalarAdapters, value.favoritePartner)
  }
}
