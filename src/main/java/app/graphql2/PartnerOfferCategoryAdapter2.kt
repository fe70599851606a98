/*
 * Converts a partner offer category object between JSON and PartnerOfferCategoriesFragment.
 * fromJson collects five fields in nullable locals. It passes the offer list to
 * MyPartnerOffers1Adapter and the display metadata to MyMonetizedProgressAdapter, then asserts the
 * four required fields. toJson writes all five, in RESPONSE_NAMES order, with the same adapters.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Builds PartnerOfferCategoriesFragment. Branch numbers in fromJson are positions in RESPONSE_NAMES, so
 * reorder both together.
 */
internal object PartnerOfferCategoryAdapter2 : Adapter<PartnerOfferCategoriesFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "name", "myPartnerOffers1", "displayMetadata", "priorityOrder")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartnerOfferCategoriesFragment {
    var id: String? = null
    var name: String? = null
    var myPartnerOffers1: PartnerOfferCategoriesFragment.MyPartnerOffers1? = null
    var displayMetadata: PartnerOfferCategoriesFragment.DisplayMetadata? = null
    var priorityOrder: Int? = null
    while(true) {
      // The index is the key's position in RESPONSE_NAMES, so "displayMetadata" gives 3 and
      // "priorityOrder" gives 4.
      val __index = reader.selectName(RESPONSE_NAMES)
      when(__index) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // Not buffered, since MyPartnerOffers1Adapter reads its object in one pass without
        // rewinding. The displayMetadata branch below does buffer its object.
        2 -> myPartnerOffers1 = ObjectAdapter(MyPartnerOffers1Adapter, false).fromJson(reader, customScalarAdapters)
        3 -> displayMetadata = ObjectAdapter(MyMonetizedProgressAdapter, true).fromJson(reader, customScalarAdapters)
        // priorityOrder accepts JSON null and stays null when absent; it is the only field left
        // without a !! below.
        4 -> priorityOrder = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws NullPointerException if id, name, myPartnerOffers1 or displayMetadata never appeared,
    // even when the other fields were read.
    return PartnerOfferCategoriesFragment(
      id = id!!,
      name = name!!,
      myPartnerOffers1 = myPartnerOffers1!!,
      displayMetadata = displayMetadata!!,
      priorityOrder = priorityOrder
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: PartnerOfferCategoriesFragment) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("myPartnerOffers1")
    // The buffered flag here matches the read branch for the same field.
    ObjectAdapter(MyPartnerOffers1Adapter, false).toJson(writer, customScalarAdapters, value.myPartnerOffers1)
    writer.name("displayMetadata")
    ObjectAdapter(MyMonetizedProgressAdapter, true).toJson(writer, customScalarAdapters,
        value.displayMetadata)
    writer.name("priorityOrder")
    // A null priorityOrder is written as JSON null, so all five keys always appear in the output.
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.priorityOrder)
  }
}
