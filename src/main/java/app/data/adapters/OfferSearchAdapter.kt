/*
 * Converts the top-level data of the offer search query, whose single field offerSearch may be
 * null. The nested object is handled by OfferSearchNodesAdapter, wrapped in obj() and then
 * nullable(), so a JSON null becomes a null field and the reverse. Both directions use the same
 * wrapped adapter.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import offers.SearchOfferQuery

object OfferSearchAdapter : Adapter<SearchOfferQuery.Data> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchOfferQuery.Data {
    var _offerSearch: SearchOfferQuery.OfferSearch? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // A 0 from selectName matches offerSearch, the only key. Anything else ends the loop.
        0 -> _offerSearch = OfferSearchNodesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // There is no !! here, so a response without offerSearch yields a Data with a null field.
    return SearchOfferQuery.Data(
      offerSearch = _offerSearch
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchOfferQuery.Data
  ) {
    writer.name("offerSearch")
    OfferSearchNodesAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.offerSearch)
  }

  private val RESPONSE_KEYS: List<String> = listOf("offerSearch")
}
