/*
 * Converts a partner offer category from the featured-offers query between a JSON object and
 * FindPartnerOfferCategoryById. fromJson fills six local variables from whichever keys arrive, in
 * any order, and then builds the result, requiring four of them. Nested objects go to
 * OfferNodesAdapter for the featured offers and to FeaturedDisplayStylingWrapperAdapter for the
 * display metadata. Each of these is wrapped in an unbuffered ObjectAdapter that opens and closes
 * the braces.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PartnerOfferCategoryByIdFeaturedOffersQuery

object PartnerOfferAdapter2 : Adapter<PartnerOfferCategoryByIdFeaturedOffersQuery.FindPartnerOfferCategoryById> {
  /**
   * A name's position in this list is its branch number in fromJson(): "id" is 0 and "displayMetadata" is
   * 5. Reordering the list means renumbering the branches.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "name",
    "bannerUrl",
    "myFeaturedPartnerOffers1",
    "priorityOrder",
    "displayMetadata"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerOfferCategoryByIdFeaturedOffersQuery.FindPartnerOfferCategoryById {
    // Every field starts as null, so the constructor call below can tell a missing key from a
    // present one.
    var _id: String? = null
    var _name: String? = null
    var _bannerUrl: String? = null
    var _myFeaturedPartnerOffers1: PartnerOfferCategoryByIdFeaturedOffersQuery.MyFeaturedPartnerOffers1? = null
    var _priorityOrder: Int? = null
    var _displayMetadata: PartnerOfferCategoryByIdFeaturedOffersQuery.DisplayMetadata? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // id and name go through StringAdapter, which expects a non-null string value.
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        // bannerUrl and priorityOrder use the nullable scalar adapters, so a JSON null or a
        // missing key leaves them null without error.
        2 -> _bannerUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _myFeaturedPartnerOffers1 = ObjectAdapter(OfferNodesAdapter, false).fromJson(reader, customScalarAdapters)
        4 -> _priorityOrder = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        5 -> _displayMetadata = ObjectAdapter(FeaturedDisplayStylingWrapperAdapter, false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Example: an object with only "id", "name", "myFeaturedPartnerOffers1" and "displayMetadata"
    // succeeds, with bannerUrl and priorityOrder null. If "name" is dropped, _name!! throws
    // NullPointerException.
    return PartnerOfferCategoryByIdFeaturedOffersQuery.FindPartnerOfferCategoryById(
      id = _id!!,
      name = _name!!,
      bannerUrl = _bannerUrl,
      myFeaturedPartnerOffers1 = _myFeaturedPartnerOffers1!!,
      priorityOrder = _priorityOrder,
      displayMetadata = _displayMetadata!!
    )
  }

  /**
   * Writes the six keys in RESPONSE_NAMES order. Each field's adapter must stay the same as the
   * one used in fromJson().
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PartnerOfferCategoryByIdFeaturedOffersQuery.FindPartnerOfferCategoryById) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("bannerUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerUrl)
    // The nested objects are written with the same unbuffered ObjectAdapter wrappers that fromJson
    // uses, so the braces are opened here rather than by the inner adapters.
    writer.name("myFeaturedPartnerOffers1")
    ObjectAdapter(OfferNodesAdapter, false).toJson(writer, customScalarAdapters, value.myFeaturedPartnerOffers1)
    writer.name("priorityOrder")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.priorityOrder)
    writer.name("displayMetadata")
    ObjectAdapter(FeaturedDisplayStylingWrapperAdapter, false).toJson(writer, customScalarAdapters, value.displayMetadata)
  }
}
