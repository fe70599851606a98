/*
 * Reads and writes one node of the offers-for-placement list: its __typename, plus a fragment read
 * by DealOrSurveyAdapter. fromJson reads __typename, then rewinds so that DealOrSurveyAdapter
 * parses the whole node from its first key. A rewind needs a reader that still holds the whole
 * object, so whatever reads this node has to supply a buffered reader. toJson writes __typename
 * first and then the fragment's fields into the same object.
 */
package app.data.adapters

import app.graphql2.DealOrSurveyAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.OffersForPlacementForTagQuery

@Suppress("UNCHECKED_CAST")
object OfferItemAdapter : Adapter<OffersForPlacementForTagQuery.ForTagNode> {
  private val FIELD_NAMES = listOf(
        "__typename"
    )

  override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
      ): OffersForPlacementForTagQuery.ForTagNode {
    var __typename: String? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // Only __typename is listed, so the loop ends at the first selectName result that is not
        // 0.
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    // DealOrSurveyAdapter gets the node from its start, so it also sees __typename.
    val partnerOfferUnionFragment = DealOrSurveyAdapter.fromJson(reader, customScalarAdapters)
          // __typename is required. partnerOfferUnionFragment is kept exactly as returned.
          return OffersForPlacementForTagQuery.ForTagNode(__typename = __typename!!, partnerOfferUnionFragment = partnerOfferUnionFragment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OffersForPlacementForTagQuery.ForTagNode) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment writes its fields beside __typename, since no ObjectAdapter adds a nested
    // object here.
    DealOrSurveyAdapter.toJson(writer, customScalarAdapters, value.partnerOfferUnionFragment)
  }
}
