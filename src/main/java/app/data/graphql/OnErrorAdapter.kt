/*
 * Converts PartnerOfferUnionFragment.OnSurvey between JSON and objects. It reads __typename first,
 * then rewinds the same object so OfferForBidFragmentAdapter can parse it into
 * offerForBidFragment. Writing puts __typename and the nested fragment's fields into one flat
 * object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OnErrorAdapter : Adapter<PartnerOfferUnionFragment.OnSurvey> {
  private val typenameKeys = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerOfferUnionFragment.OnSurvey {
    var __typename: String? = null
    // Loops only while selectName returns 0. Any other result ends the scan, and if __typename was never
    // read, the !! throws.
    while(true) {
      when (reader.selectName(typenameKeys)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Goes back to the start of the object, so the nested adapter sees fields the typename loop
    // passed over.
    reader.rewind()
    val offerForBidFragment = OfferForBidFragmentAdapter.fromJson(reader, customScalarAdapters)
    return PartnerOfferUnionFragment.OnSurvey(
      __typename = __typename!!,
      offerForBidFragment = offerForBidFragment
    )
  }

  /**
   * Writes names and values only, so the caller must open the object first and close it
   * afterwards.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PartnerOfferUnionFragment.OnSurvey) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    OfferForBidFragmentAdapter.toJson(writer, customScalarAdapters, value.offerForBidFragment)
  }
}
