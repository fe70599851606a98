/*
 * Reads and writes the SharedUser object of the partner-offer-tags query, keeping its "__typename"
 * next to a tags connection fragment. fromJson reads "__typename" in a first pass, rewinds to the
 * start of the same object and lets PartnerTagsAdapter parse the fragment from it. toJson writes
 * "__typename" and then the fragment's fields into one object that the caller opened.
 */
package app.data.adapters

import app.graphql2.PartnerTagsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PartnerOfferTagsQuery

object SubmissionFragmentAdapter : Adapter<PartnerOfferTagsQuery.SharedUser> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerOfferTagsQuery.SharedUser {
    var _typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A repeated "__typename" replaces the value read earlier.
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Keep reader.rewind() between the name loop and PartnerTagsAdapter.fromJson, which reads from the same reader.
    reader.rewind()

    val _tagConnectionFragment = PartnerTagsAdapter.fromJson(reader, customScalarAdapters)

    // A SharedUser object without "__typename" makes _typename!! throw NullPointerException after
    // the fragment has been read.
    return PartnerOfferTagsQuery.SharedUser(
      __typename = _typename!!,
      partnerOfferTagsConnectionFragment = _tagConnectionFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      PartnerOfferTagsQuery.SharedUser) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    val fragment = value.partnerOfferTagsConnectionFragment
    PartnerTagsAdapter.toJson(writer, customScalarAdapters, fragment)
  }
}
