/*
 * Converts one error entry of the resubmit-investment-application mutation into a __typename plus
 * an error fragment, which ErrorFragmentAdapter4 parses over the same JSON object. fromJson takes
 * __typename, then rewinds so the fragment adapter can read the object from its start. toJson
 * writes __typename followed by the fragment's fields into one object.
 */
package app.graphql.adapter

import app.data.graphql.ErrorFragmentAdapter4
import app.graphql.ResubmitInvestmentApplicationMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedNodeAdapter2 : Adapter<ResubmitInvestmentApplicationMutation.Error> {
  /**
   * rewind requires a reader that can go back to the object's start, such as the buffered one an
   * obj(true) wrapper provides.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ResubmitInvestmentApplicationMutation.Error {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment adapter reads the same object again from its start
    reader.rewind()
    val errorFragment = ErrorFragmentAdapter4.fromJson(reader, customScalarAdapters)
    // typename!! throws if __typename never appeared in the object.
    return ResubmitInvestmentApplicationMutation.Error(
        __typename = typename!!,
        errorFragment = errorFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ResubmitInvestmentApplicationMutation.Error
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ErrorFragmentAdapter4.toJson(writer, customScalarAdapters, value.errorFragment)
  }

  private val RESPONSE_NAMES = listOf<String>(
    "__typename"
  )
}
