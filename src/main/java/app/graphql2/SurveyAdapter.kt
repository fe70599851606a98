/*
 * Reads and writes the OnSurvey branch of DealOrSurvey. fromJson takes __typename, rewinds, and
 * lets OfferFragmentAdapter read the whole object into surveyFragment. toJson writes the type name
 * and then that adapter's fields into the same object, so the caller must already have it open.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SurveyAdapter : Adapter<DealOrSurvey.OnSurvey> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DealOrSurvey.OnSurvey {
    var __typename: String? = null

    // Begin scan
    while (reader.selectName(TYPENAME_NAMES) == 0) {
      __typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // Rewind so the fragment adapter reads the same object again
    reader.rewind()
    val surveyFragment = OfferFragmentAdapter.fromJson(reader, customScalarAdapters)
    // A missing __typename makes the !! throw a NullPointerException instead of building the
    // branch.
    return DealOrSurvey.OnSurvey(
        __typename = __typename!!,
        surveyFragment = surveyFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DealOrSurvey.OnSurvey,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.__typename)

    OfferFragmentAdapter.toJson(writer, customScalarAdapters, value.surveyFragment)
  }


  private val TYPENAME_NAMES: List<String> = listOf("__typename")
}
