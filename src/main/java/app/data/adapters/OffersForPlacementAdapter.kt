/*
 * Reads and writes the top-level data of the offers-for-placement-by-tag query. Its single field,
 * offersForPlacement, is optional and delegated to NodesAdapter. NullableAdapter sits outside an
 * unbuffered ObjectAdapter: a JSON null becomes null, and any other value is read as an object
 * with braces added by the wrapper.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.OffersForPlacementForTagQuery

@Suppress("UNCHECKED_CAST")
object OffersForPlacementAdapter : Adapter<OffersForPlacementForTagQuery.ForTagData> {
  private val FIELD_NAMES = listOf(
        "offersForPlacement"
    )

  override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
      ): OffersForPlacementForTagQuery.ForTagData {
    var offersForPlacement: OffersForPlacementForTagQuery.ForTagOffers? = null

    // The loop ends when selectName returns a result other than 0.
    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> offersForPlacement = NullableAdapter(ObjectAdapter(NodesAdapter, false)).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
        // No assertion is used here. Both a JSON null and a missing key leave offersForPlacement
        // null without throwing.
        return OffersForPlacementForTagQuery.ForTagData(offersForPlacement = offersForPlacement)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OffersForPlacementForTagQuery.ForTagData) {
    writer.name("offersForPlacement")
    // The same wrapper chain writes null for a null value and an object otherwise.
    NullableAdapter(ObjectAdapter(NodesAdapter, false)).toJson(writer, customScalarAdapters, value.offersForPlacement)
  }
}
