/*
 * Turns one element of the phone-number mutation's errors list into
 * UpdatePhoneNumberMutation.Error. It reads __typename, rewinds the reader, and lets
 * ErrorFragmentAdapter4 parse the same object into errorFragment. ErrorsAdapter supplies each
 * element through ObjectAdapter with true, which makes the rewind possible. toJson writes
 * __typename and then the fragment's fields into that same object.
 */
package app.graphql.adapter

import app.data.graphql.ErrorFragmentAdapter4
import app.graphql.UpdatePhoneNumberMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorItemAdapter : Adapter<UpdatePhoneNumberMutation.Error> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePhoneNumberMutation.Error {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read from the start of the same object.
    reader.rewind()
    // ErrorFragmentAdapter4 is also used by ResendResultFragmentAdapter and ResultUnionAdapter, so
    // a change to it affects all three results.
    val errorFragment = ErrorFragmentAdapter4.fromJson(reader, customScalarAdapters)
    // A missing __typename makes the !! throw NullPointerException, but only after the fragment
    // has already been read.
    return UpdatePhoneNumberMutation.Error(
      __typename = _typename!!,
      errorFragment = errorFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePhoneNumberMutation.Error) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ErrorFragmentAdapter4.toJson(writer, customScalarAdapters, value.errorFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )
}
