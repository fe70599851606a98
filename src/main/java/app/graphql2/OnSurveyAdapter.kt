/*
 * Reads and writes the Survey branch of PartnerOfferUnionFragment. After scanning for __typename,
 * the reader is rewound to the start of the object so OfferFragmentAdapter can read every field
 * into surveyFragment. toJson writes __typename, then OfferFragmentAdapter's fields, into the same
 * object, which the caller must begin and end.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OnSurveyAdapter : Adapter<PartnerOfferUnionFragment.OnSurvey> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartnerOfferUnionFragment.OnSurvey {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without this rewind, OfferFragmentAdapter would start after the fields already scanned and
    // could miss them.
    reader.rewind()
    val surveyFragment = OfferFragmentAdapter.fromJson(reader, customScalarAdapters)

    // A missing __typename throws a NullPointerException at the !! below.
    return PartnerOfferUnionFragment.OnSurvey(
          __typename = typename!!,
          surveyFragment = surveyFragment
        )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PartnerOfferUnionFragment.OnSurvey
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    OfferFragmentAdapter.toJson(writer, customScalarAdapters, value.surveyFragment)
  }

  const val STABILITY: Int = 8
}
