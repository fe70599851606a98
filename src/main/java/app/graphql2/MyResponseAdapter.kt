/*
 * Reads and writes SurveyFragment.MyResponse. fromJson takes __typename, rewinds, and passes the
 * same object to UserPartnerBidResponseAdapter, storing both results. toJson writes the typename
 * and then the fragment's fields into the same object.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MyResponseAdapter : Adapter<SurveyFragment.MyResponse> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SurveyFragment.MyResponse {
    var __typename: String? = null
    __typename_reader@while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@__typename_reader
      }
    }
    // Without this rewind, UserPartnerBidResponseAdapter would start after the fields the typename
    // loop already consumed.
    reader.rewind()
    val userPartnerBidResponseFragment = UserPartnerBidResponseAdapter.fromJson(reader,
        customScalarAdapters)
    // __typename!! throws NullPointerException if the object had no __typename.
    return SurveyFragment.MyResponse(
      __typename = __typename!!,
      userPartnerBidResponseFragment = userPartnerBidResponseFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SurveyFragment.MyResponse,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    UserPartnerBidResponseAdapter.toJson(writer, customScalarAdapters,
        value.userPartnerBidResponseFragment)
  }

  private val FIELD_NAMES: List<String> = listOf(
    "__typename",
  )
}
