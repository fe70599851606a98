/*
 * Maps one Error of SendSignInSmsMutation: a __typename plus an error fragment that
 * ErrorFragmentAdapter4 reads from the same JSON object. fromJson needs a rewindable reader.
 * ErrorsDataAdapter provides one by wrapping this adapter in obj(true) for each list element.
 */
package app.graphql.adapter

import app.data.graphql.ErrorFragmentAdapter4
import app.graphql.SendSignInSmsMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ErrorFragmentAdapter : Adapter<SendSignInSmsMutation.Error> {
  private val fieldNames: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendSignInSmsMutation.Error {
    var typename: String? = null
    while (true) {
      // The first pass reads only __typename. The loop stops at the first other result so that,
      // after the rewind, the fragment sees every field.
      when(reader.selectName(fieldNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the object from the start
    reader.rewind()
    val errorFragment = ErrorFragmentAdapter4.fromJson(reader, customScalarAdapters)
    val typename_ = typename!!
    return SendSignInSmsMutation.Error(
      __typename = typename_,
      errorFragment = errorFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SendSignInSmsMutation.Error) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment writes its fields straight into the current object with no key of its own,
    // matching how fromJson reads them from that same object.
    ErrorFragmentAdapter4.toJson(writer, customScalarAdapters, value.errorFragment)
  }
}
