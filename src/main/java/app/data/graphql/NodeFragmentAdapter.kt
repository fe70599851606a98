/*
 * Converts PartnerBidFragment.PartnerOffer by scanning for __typename and rewinding.
 * DealOrSurveyAdapter then parses the same object into the union fragment. Writing puts __typename
 * first and then lets DealOrSurveyAdapter write its own fields into that object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object NodeFragmentAdapter : Adapter<PartnerBidFragment.PartnerOffer> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartnerBidFragment.PartnerOffer {
    var typename: String? = null
    while (true) {
      if (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      } else break
    }

    // The reader is reset because DealOrSurveyAdapter has to read the object from its beginning,
    // including fields already passed.
    reader.rewind()
    val partnerOfferUnionFragment = DealOrSurveyAdapter.fromJson(reader, customScalarAdapters)

    // The typename is required, and its absence throws at !!.
    return PartnerBidFragment.PartnerOffer(
      typename!!,
    partnerOfferUnionFragment)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PartnerBidFragment.PartnerOffer,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    DealOrSurveyAdapter.toJson(writer, customScalarAdapters, value.partnerOfferUnionFragment)
  }
}
