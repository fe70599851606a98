/*
 * Converts one category object of PartnerOfferCategoryOffersByIdQuery, the value under
 * findPartnerOfferCategoryById, between JSON and FindPartnerOfferCategoryById. Scalar keys use the
 * string and integer adapters. myFullPartnerOffers1 and displayMetadata are nested objects read by
 * NodesPageAdapter and DisplayMetadataAdapter. fromJson collects the six keys in any order and
 * builds the result once the loop ends.
 */
package app.data.adapters

import offers.PartnerOfferCategoryOffersByIdQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PartnerOfferCategoryAdapter :
    Adapter<PartnerOfferCategoryOffersByIdQuery.FindPartnerOfferCategoryById> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartnerOfferCategoryOffersByIdQuery.FindPartnerOfferCategoryById {
    // Every field starts null so the constructor call below can tell which keys were seen. The
    // four required fields are checked with !!, and the two optional ones pass through unchanged.
    var id: String? = null
    var name: String? = null
    var bannerUrl: String? = null
    var myFullPartnerOffers1: PartnerOfferCategoryOffersByIdQuery.MyFullPartnerOffers1? = null
    var displayMetadata: PartnerOfferCategoryOffersByIdQuery.DisplayMetadata? = null
    var priorityOrder: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // bannerUrl and priorityOrder use nullable adapters, so a JSON null is accepted there,
        // whereas id and name use StringAdapter, which expects a real string.
        2 -> bannerUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The false flag means these nested objects are read straight from the stream without
        // being buffered first.
        3 -> myFullPartnerOffers1 = ObjectAdapter(NodesPageAdapter, false).fromJson(reader, customScalarAdapters)
        4 -> displayMetadata = ObjectAdapter(DisplayMetadataAdapter, false).fromJson(reader, customScalarAdapters)
        5 -> priorityOrder = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response missing id, name, myFullPartnerOffers1 or displayMetadata fails here. For
    // example, an object with only id and name throws at the myFullPartnerOffers1 check.
    return PartnerOfferCategoryOffersByIdQuery.FindPartnerOfferCategoryById(
      id = id!!,
      name = name!!,
      bannerUrl = bannerUrl,
      myFullPartnerOffers1 = myFullPartnerOffers1!!,
      displayMetadata = displayMetadata!!,
      priorityOrder = priorityOrder
    )
  }

  /**
   * Writes all six keys in RESPONSE_NAMES order, using the same adapters as fromJson, so the output has
   * the shape the read side expects.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PartnerOfferCategoryOffersByIdQuery.FindPartnerOfferCategoryById,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("bannerUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerUrl)
    writer.name("myFullPartnerOffers1")
    ObjectAdapter(NodesPageAdapter, false).toJson(writer, customScalarAdapters, value.myFullPartnerOffers1)
    writer.name("displayMetadata")
    ObjectAdapter(DisplayMetadataAdapter, false).toJson(writer, customScalarAdapters, value.displayMetadata)
    writer.name("priorityOrder")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.priorityOrder)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "name",
    "bannerUrl",
    "myFullPartnerOffers1",
    "displayMetadata",
    "priorityOrder",
  )
}
