/*
 * Maps one Error of BidResponseMutation. It holds a __typename plus an error fragment parsed by
 * ErrorFragmentAdapter4 from the same JSON object, the same fragment adapter that
 * ErrorFragmentAdapter uses for sign-in errors. fromJson rewinds the reader after reading
 * __typename, so it needs a rewindable reader.
 */
package app.graphql.adapter

import app.data.graphql.ErrorFragmentAdapter4
import app.graphql.BidResponseMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ProfileFragmentAdapter : Adapter<BidResponseMutation.Error> {
  private val fieldNames: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BidResponseMutation.Error {
    var typename: String? = null
    while (true) {
      when(reader.selectName(fieldNames)) {
        // Only __typename is captured. The loop ends at the first other result so the fragment can
        // reread everything after the rewind.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the object from the start
    reader.rewind()
    val errorFragment = ErrorFragmentAdapter4.fromJson(reader, customScalarAdapters)
    // typename stays null if the object lacked __typename, and the !! then throws.
    val typename_ = typename!!
    return BidResponseMutation.Error(
      __typename = typename_,
      errorFragment = errorFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: BidResponseMutation.Error) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment fields are written inline after __typename, with no key wrapping them.
    ErrorFragmentAdapter4.toJson(writer, customScalarAdapters, value.errorFragment)
  }
}
