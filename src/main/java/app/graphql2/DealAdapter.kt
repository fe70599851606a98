/*
 * Reads and writes the OnDeal branch of DealOrSurvey, which is a __typename plus the fields
 * PartnerOfferAdapter maps into slimDealFragment. fromJson reads the type name, rewinds, and
 * passes the whole object to PartnerOfferAdapter. toJson writes the type name and then that
 * adapter's fields flat into the same open object.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DealAdapter : Adapter<DealOrSurvey.OnDeal> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DealOrSurvey.OnDeal {
    var __typename: String? = null

    // Begin scan
    while (reader.selectName(TYPENAME_NAMES) == 0) {
      __typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // Rewind so the fragment adapter reads the same object again
    reader.rewind()
    val slimDealFragment = PartnerOfferAdapter.fromJson(reader, customScalarAdapters)
    // If __typename was absent, the !! on it throws a NullPointerException before the branch is
    // built.
    return DealOrSurvey.OnDeal(
        __typename = __typename!!,
        slimDealFragment = slimDealFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DealOrSurvey.OnDeal,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.__typename)

    PartnerOfferAdapter.toJson(writer, customScalarAdapters, value.slimDealFragment)
  }


  private val TYPENAME_NAMES: List<String> = listOf("__typename")
}
