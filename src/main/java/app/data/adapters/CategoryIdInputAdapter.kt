/*
 * Turns a PartnerOfferCategoryByIdFeaturedOffersQuery into its variables JSON by writing one named
 * string field, and leaves the surrounding object braces to the caller.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PartnerOfferCategoryByIdFeaturedOffersQuery

/**
 * Writes only the "categoryId" variable. fromJson() always throws IllegalStateException, so use this
 * adapter for writing only.
 */
object CategoryIdInputAdapter : Adapter<PartnerOfferCategoryByIdFeaturedOffersQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerOfferCategoryByIdFeaturedOffersQuery {
    // A variables adapter has nothing to read, so this throw stops it from being used where a
    // response is parsed.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      PartnerOfferCategoryByIdFeaturedOffersQuery) {
    // There is no beginObject() here, so the key goes into whatever object the writer currently
    // has open.
    writer.name("categoryId")
    StringAdapter.toJson(writer, customScalarAdapters, value.categoryId)
  }
}
