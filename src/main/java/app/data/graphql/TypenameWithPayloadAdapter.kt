/*
 * Reads and writes QuestionFragment.OnInputNumber1 as the object's __typename plus a fragment that
 * TaskDetailFragmentAdapter parses from that same object. fromJson scans the buffered object for
 * __typename, then rewinds so the fragment adapter reads it from the start. toJson writes
 * __typename, then the fragment adapter's fields, into the object the caller has opened.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("OverridingDeprecatedMember")
internal object TypenameWithPayloadAdapter : Adapter<QuestionFragment.OnInputNumber1> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionFragment.OnInputNumber1 {
    var typename: String? = null
    // the outer object is buffered to read __typename first
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val inputNumberFragment = reader.run {
      reader.rewind()
      TaskDetailFragmentAdapter.fromJson(this, customScalarAdapters)
    }
    // If __typename never appeared, !! throws NullPointerException here, after the fragment has
    // already been parsed.
    return QuestionFragment.OnInputNumber1(
      __typename = typename!!,
      inputNumberFragment = inputNumberFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: QuestionFragment.OnInputNumber1
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    TaskDetailFragmentAdapter.toJson(writer, customScalarAdapters, value.inputNumberFragment)
  }
}
