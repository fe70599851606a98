/*
 * Maps PartnerBidConnectionFragment.Edge to and from JSON. fromJson reads __typename, then rewinds
 * so that PageEdgeAdapter parses the same object into the edge fragment. toJson writes __typename
 * followed by the fragment's fields in one object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NodeAdapter : Adapter<PartnerBidConnectionFragment.Edge> {
  private val RESPONSE_KEYS: List<String> = listOf(
    "__typename"
  )



  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartnerBidConnectionFragment.Edge {
    var typename: String? = null


    loop@ while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Without this rewind, PageEdgeAdapter would start where the typename scan stopped and would
    // miss fields that were already passed.
    reader.rewind()
    val partnerBidEdgeFragment = PageEdgeAdapter.fromJson(reader, customScalarAdapters)
    // A missing __typename makes typename!! throw.
    return PartnerBidConnectionFragment.Edge(
      __typename = typename!!,
      partnerBidEdgeFragment = partnerBidEdgeFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PartnerBidConnectionFragment.Edge,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PageEdgeAdapter.toJson(writer, customScalarAdapters, value.partnerBidEdgeFragment)
  }
}
