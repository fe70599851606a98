/*
 * Reads one response object in two passes. The first pass takes __typename, then the reader
 * rewinds and UserPartnerBidResponseAdapter reads the same object again. The two results are
 * joined into DealFragment.MyResponse. Writing mirrors this: __typename goes out first, then the
 * fragment adapter adds its own fields to the same object.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CategoryNodeAdapter : Adapter<DealFragment.MyResponse> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DealFragment.MyResponse {
    var typename: String? = null
    // Stops on any result other than 0, so the fragment's fields are read in the second pass and
    // not here.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object again
    reader.rewind()
    val userPartnerBidResponseFragment = UserPartnerBidResponseAdapter.fromJson(reader,
        customScalarAdapters)
    return DealFragment.MyResponse(
      __typename = typename!!,
      userPartnerBidResponseFragment = userPartnerBidResponseFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: DealFragment.MyResponse) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written before this call, so the fragment's fields are merged into the same JSON
    // object as __typename.
    UserPartnerBidResponseAdapter.toJson(writer, customScalarAdapters,
        value.userPartnerBidResponseFragment)
  }
}
