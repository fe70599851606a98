/*
 * Reads and writes a partner offer category found by id: id, name, an optional banner URL, a page
 * of offers, display metadata and an optional priority. Nested objects go through unbuffered
 * ObjectAdapters to PageResultAdapter and DisplayStylingSetAdapter. Those adapters add buffering
 * of their own where their children rewind, so no buffering is needed at this level. fromJson
 * fills one nullable local per key and builds the model only after the loop. toJson writes the six
 * keys in FIELD_NAMES order, and it writes null values as JSON null.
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
import offers.PartnerOfferCategoryByIdOffersQuery

@Suppress("UNCHECKED_CAST")
object PartnerOfferAdapter3 : Adapter<PartnerOfferCategoryByIdOffersQuery.FindPartnerOfferCategoryById> {
  private val FIELD_NAMES = listOf(
        "id",
        "name",
        "bannerUrl",
        "myFullPartnerOffers1",
        "displayMetadata",
        "priorityOrder"
    )

  override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
      ): PartnerOfferCategoryByIdOffersQuery.FindPartnerOfferCategoryById {
    var id: String? = null
    var name: String? = null
    var bannerUrl: String? = null
    var myFullPartnerOffers1: PartnerOfferCategoryByIdOffersQuery.MyFullPartnerOffers1? = null
    var displayMetadata: PartnerOfferCategoryByIdOffersQuery.DisplayMetadata? = null
    var priorityOrder: Int? = null

    // Keys can come in any order, since each one sets its own local. For a duplicated key, the
    // value read last wins.
    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // NullableStringAdapter accepts a JSON null, whereas StringAdapter on id and name does
        // not.
        2 -> bannerUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // This object is not buffered here. The rewinds happen deeper, inside buffered wrappers
        // that PageResultAdapter and DisplayStylingSetAdapter set up themselves.
        3 -> myFullPartnerOffers1 = ObjectAdapter(PageResultAdapter, false).fromJson(reader, customScalarAdapters)
        4 -> displayMetadata = ObjectAdapter(DisplayStylingSetAdapter, false).fromJson(reader, customScalarAdapters)
        // NullableIntAdapter lets priorityOrder be null or absent.
        5 -> priorityOrder = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
        // Response keys id, name and myFullPartnerOffers1 land in id, name and
        // myFullPartnerOffers1. bannerUrl and priorityOrder may stay null, and every other missing
        // field throws NullPointerException.
        return PartnerOfferCategoryByIdOffersQuery.FindPartnerOfferCategoryById(id = id!!, name = name!!, bannerUrl = bannerUrl, myFullPartnerOffers1 = myFullPartnerOffers1!!, displayMetadata = displayMetadata!!, priorityOrder = priorityOrder)
  }

  /**
   * Example: a category with id "c1", name "Food", no banner and no priority is written with
   * "bannerUrl": null and "priorityOrder": null. The keys are not dropped.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PartnerOfferCategoryByIdOffersQuery.FindPartnerOfferCategoryById) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("bannerUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerUrl)

    writer.name("myFullPartnerOffers1")
    ObjectAdapter(PageResultAdapter, false).toJson(writer, customScalarAdapters, value.myFullPartnerOffers1)

    writer.name("displayMetadata")
    ObjectAdapter(DisplayStylingSetAdapter, false).toJson(writer, customScalarAdapters, value.displayMetadata)

    writer.name("priorityOrder")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.priorityOrder)
  }
}
