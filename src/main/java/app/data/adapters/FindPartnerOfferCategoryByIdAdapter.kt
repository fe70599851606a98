package app.data.adapters

import offers.PartnerOfferCategoryOffersByIdQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Maps the "findPartnerOfferCategoryById" response field onto the Data property
 * findPartnerOfferCategoryById, so the JSON name and the Kotlin name differ.
 */
object FindPartnerOfferCategoryByIdAdapter : Adapter<PartnerOfferCategoryOffersByIdQuery.Data> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartnerOfferCategoryOffersByIdQuery.Data {
    var findPartnerOfferCategoryById: PartnerOfferCategoryOffersByIdQuery.FindPartnerOfferCategoryById? =
        null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> findPartnerOfferCategoryById =
            NullableAdapter(ObjectAdapter(PartnerOfferCategoryAdapter, false)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return PartnerOfferCategoryOffersByIdQuery.Data(
      findPartnerOfferCategoryById = findPartnerOfferCategoryById
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PartnerOfferCategoryOffersByIdQuery.Data,
  ) {
    // The written key must stay equal to the entry in RESPONSE_NAMES, or a written object could
    // not be read back by fromJson.
    writer.name("findPartnerOfferCategoryById")
    NullableAdapter(ObjectAdapter(PartnerOfferCategoryAdapter, false)).toJson(writer, customScalarAdapters, value.findPartnerOfferCategoryById)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "findPartnerOfferCategoryById",
  )
}
