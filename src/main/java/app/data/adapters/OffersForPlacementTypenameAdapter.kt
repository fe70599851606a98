/*
 * Converts one placement node of the offers-for-placement query, pairing __typename with partner
 * offer union fields handled by DealOrSurveyAdapter. fromJson first reads __typename, then rewinds
 * the reader so DealOrSurveyAdapter sees the full object from its first field. toJson writes
 * __typename and then lets the fragment adapter add its fields to the same object, without a
 * nested name.
 */
package app.data.adapters

import app.graphql2.DealOrSurveyAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.OffersForPlacementQuery

object OffersForPlacementTypenameAdapter : Adapter<OffersForPlacementQuery.PlacementNode> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OffersForPlacementQuery.PlacementNode {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // Only __typename is captured here; other fields wait for the fragment pass.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment fields.
    reader.rewind()
    val partnerOfferUnionFragment = DealOrSurveyAdapter.fromJson(reader,
        customScalarAdapters)
    // The !! throws if the placement node lacked __typename, because the model field is non-null.
    return OffersForPlacementQuery.PlacementNode(
      __typename = typename!!,
      partnerOfferUnionFragment = partnerOfferUnionFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OffersForPlacementQuery.PlacementNode
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written before this call, so the fragment fields join __typename in one flat
    // object.
    DealOrSurveyAdapter.toJson(writer, customScalarAdapters, value.partnerOfferUnionFragment)
  }

  private val RESPONSE_KEYS: List<String> = listOf("__typename")
}
