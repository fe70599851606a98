/*
 * Converts a PartnerBidEdge.PartnerBidNode to and from JSON by sharing one JSON object between two
 * readers. fromJson pulls out __typename, rewinds, and hands the whole object to
 * OfferDetailsAdapter for the fragment. toJson writes __typename and then lets OfferDetailsAdapter
 * add its own fields to the same object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ActionTypenameAdapter : Adapter<PartnerBidEdge.PartnerBidNode> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerBidEdge.PartnerBidNode {
      var __typename: String? = null
      while (true) {
        // Only "__typename" is matched, and the first result outside index 0 ends the scan.
        // Whatever the scan passes over is read again by OfferDetailsAdapter after the rewind.
        when (reader.selectName(FIELD_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind so the fragment adapter reads the same object again
      reader.rewind()
      val partnerBidFragment = OfferDetailsAdapter.fromJson(reader, customScalarAdapters)
      // __typename!! throws NullPointerException when __typename is absent.
      return PartnerBidEdge.PartnerBidNode(
        __typename = __typename!!,
        partnerBidFragment = partnerBidFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PartnerBidEdge.PartnerBidNode
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OfferDetailsAdapter.toJson(writer, customScalarAdapters, value.partnerBidFragment)
    }

    private val FIELD_NAMES = listOf("__typename")
}
