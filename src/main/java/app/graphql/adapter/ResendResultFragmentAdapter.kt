/*
 * Decodes one error object of the resend verification mutation in two passes. It reads __typename
 * first, then rewinds the reader so ErrorFragmentAdapter4 can read the same object into
 * errorFragment. The code matches ErrorItemAdapter except for its result type,
 * ResendPhoneVerificationMutation.Error. It writes __typename and the fragment's fields into an
 * object framed by the caller.
 */
package app.graphql.adapter

import app.data.graphql.ErrorFragmentAdapter4
import app.graphql.ResendPhoneVerificationMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ResendResultFragmentAdapter : Adapter<ResendPhoneVerificationMutation.Error> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResendPhoneVerificationMutation.Error {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read from the start of the same object.
    reader.rewind()
    // ErrorFragmentAdapter4 is the same adapter that ErrorItemAdapter and ResultUnionAdapter use,
    // so changing it alters all three results.
    val errorFragment = ErrorFragmentAdapter4.fromJson(reader, customScalarAdapters)
    // If __typename was absent, the !! throws NullPointerException even though errorFragment has
    // already been parsed.
    return ResendPhoneVerificationMutation.Error(
      __typename = _typename!!,
      errorFragment = errorFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResendPhoneVerificationMutation.Error) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ErrorFragmentAdapter4.toJson(writer, customScalarAdapters, value.errorFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )
}
