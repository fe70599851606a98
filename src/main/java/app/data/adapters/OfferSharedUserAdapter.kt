/*
 * Reads and writes the top-level Data of PartnerOfferCategoriesForTagQuery. Its only key,
 * sharedUser, may be null and is otherwise passed to MyCategoriesAdapter wrapped in an unbuffered
 * ObjectAdapter.
 */
package app.data.adapters

import offers.PartnerOfferCategoriesForTagQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OfferSharedUserAdapter : Adapter<PartnerOfferCategoriesForTagQuery.Data> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartnerOfferCategoriesForTagQuery.Data {
    var sharedUser: PartnerOfferCategoriesForTagQuery.SharedUser? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null and an absent key both leave sharedUser null, so this adapter never rejects
        // the response over this field.
        0 -> sharedUser = NullableAdapter(ObjectAdapter(MyCategoriesAdapter, false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PartnerOfferCategoriesForTagQuery.Data(
      sharedUser = sharedUser
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PartnerOfferCategoriesForTagQuery.Data,
  ) {
    writer.name("sharedUser")
    // The key is written even when sharedUser is null, as an explicit JSON null.
    NullableAdapter(ObjectAdapter(MyCategoriesAdapter, false)).toJson(writer, customScalarAdapters, value.sharedUser)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "sharedUser",
  )
}
