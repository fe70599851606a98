/*
 * Converts one search result node between JSON and SearchOfferQuery.Node, combining __typename
 * with a union fragment parsed by DealOrSurveyAdapter. Parsing takes two passes over the object:
 * first __typename, then a rewind so DealOrSurveyAdapter can read every field from the start.
 * Writing puts __typename first and appends the fragment's fields into the same object.
 */
package app.data.adapters

import app.graphql2.DealOrSurveyAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.SearchOfferQuery

object NodeTypenameWithOfferAdapter : Adapter<SearchOfferQuery.Node> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchOfferQuery.Node {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // Other keys are not captured here; the fragment pass after the rewind reads them.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment fields.
    reader.rewind()
    val partnerOfferUnionFragment = DealOrSurveyAdapter.fromJson(reader,
        customScalarAdapters)
    // typename!! throws if __typename was missing from the node.
    return SearchOfferQuery.Node(
      __typename = typename!!,
      partnerOfferUnionFragment = partnerOfferUnionFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchOfferQuery.Node
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment fields go straight into the current object, with no enclosing name.
    DealOrSurveyAdapter.toJson(writer, customScalarAdapters, value.partnerOfferUnionFragment)
  }

  private val RESPONSE_KEYS: List<String> = listOf("__typename")
}
