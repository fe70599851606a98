/*
 * Decodes and encodes the data root of the offers-by-category query. Its single JSON field
 * "findPartnerOfferCategoryById" is stored in the Kotlin property category, so a search for one
 * name will not find the other. The object itself is handled by PartnerOfferAdapter3 inside
 * ObjectAdapter, and NullableAdapter passes a JSON null through as null.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PartnerOfferCategoryByIdOffersQuery

object FindPartnerOfferCategoryAdapter : Adapter<PartnerOfferCategoryByIdOffersQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "findPartnerOfferCategoryById"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerOfferCategoryByIdOffersQuery.Data {
    var _category: PartnerOfferCategoryByIdOffersQuery.FindPartnerOfferCategoryById? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The same wrapper is used in toJson(). Because there is no !! check, category stays null when
        // the key is absent.
        0 -> _category = NullableAdapter(ObjectAdapter(PartnerOfferAdapter3, false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Example: {"findPartnerOfferCategoryById": null} gives Data(category = null).
    return PartnerOfferCategoryByIdOffersQuery.Data(
      category = _category
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      PartnerOfferCategoryByIdOffersQuery.Data) {
    // The key written here must match RESPONSE_NAMES exactly for fromJson() to read the output
    // back.
    writer.name("findPartnerOfferCategoryById")
    NullableAdapter(ObjectAdapter(PartnerOfferAdapter3, false)).toJson(writer, customScalarAdapters, value.category)
  }
}
