/*
 * Converts the offer search object of the search query, whose only field is a nodes array. The
 * array uses NodeTypenameWithOfferAdapter per element, inside obj(true), nullable(), list() and
 * nullable(). So both single entries and the whole list may be null. Reading and writing use the
 * same chain.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import offers.SearchOfferQuery

object OfferSearchNodesAdapter : Adapter<SearchOfferQuery.OfferSearch> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchOfferQuery.OfferSearch {
    var _nodes: List<SearchOfferQuery.Node?>? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // obj(true) buffers each node first. This is what lets NodeTypenameWithOfferAdapter call
        // rewind and read the node a second time for its fragment.
        0 -> _nodes = NodeTypenameWithOfferAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // nodes is left null when the key is absent; no exception is thrown.
    return SearchOfferQuery.OfferSearch(
      nodes = _nodes
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchOfferQuery.OfferSearch
  ) {
    writer.name("nodes")
    NodeTypenameWithOfferAdapter.obj(true).nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.nodes)
  }

  private val RESPONSE_KEYS: List<String> = listOf("nodes")
}
