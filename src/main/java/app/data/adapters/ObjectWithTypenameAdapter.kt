/*
 * Converts a node of the category offers query between JSON and its model. It combines __typename
 * with partner offer union fields read by DealOrSurveyAdapter. fromJson reads the object twice:
 * once to pull __typename, then again after a rewind so the fragment adapter starts at the first
 * field. toJson writes __typename and then lets DealOrSurveyAdapter write its fields into the same
 * object.
 */
package app.data.adapters

import app.graphql2.DealOrSurveyAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PartnerOfferCategoryByIdOffersQuery

object ObjectWithTypenameAdapter : Adapter<PartnerOfferCategoryByIdOffersQuery.Node> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartnerOfferCategoryByIdOffersQuery.Node {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // Only __typename is picked up in this first pass.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment fields.
    reader.rewind()
    val partnerOfferUnionFragment = DealOrSurveyAdapter.fromJson(reader,
        customScalarAdapters)
    // The !! throws if the node had no __typename, since the model requires one.
    return PartnerOfferCategoryByIdOffersQuery.Node(
      __typename = typename!!,
      partnerOfferUnionFragment = partnerOfferUnionFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PartnerOfferCategoryByIdOffersQuery.Node
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Fragment fields are written without a preceding name, so they share the object with
    // __typename.
    DealOrSurveyAdapter.toJson(writer, customScalarAdapters, value.partnerOfferUnionFragment)
  }

  private val RESPONSE_KEYS: List<String> = listOf("__typename")
}
