/*
 * Produces a PartnerBidConnectionFragment.Node from one JSON object. The __typename value is taken
 * first, then the reader is rewound and OfferDetailsAdapter parses the full object into
 * partnerBidFragment. toJson puts __typename into the already opened object and has
 * OfferDetailsAdapter append its keys, so the caller must begin and end the object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StatusWrapperAdapter : Adapter<PartnerBidConnectionFragment.Node> {
  private val FIELD_NAMES: List<String> = run {
    val __typename = "__typename"
    listOf(__typename)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerBidConnectionFragment.Node {
    var __typename: String? = null
    // The loop collects __typename alone and stops at the object's end. The rewind that follows is
    // only possible on a buffered reader.
    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Rewind so the fragment adapter reads the object from its start.
    reader.rewind()
    val partnerBidFragment = OfferDetailsAdapter.fromJson(reader, customScalarAdapters)
    // A missing __typename makes the !! operator throw NullPointerException after the offer
    // fragment was already parsed.
    return PartnerBidConnectionFragment.Node(
      __typename = __typename!!,
      partnerBidFragment = partnerBidFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PartnerBidConnectionFragment.Node) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    OfferDetailsAdapter.toJson(writer, customScalarAdapters, value.partnerBidFragment)
  }
}
