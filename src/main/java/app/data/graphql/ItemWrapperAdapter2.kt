/*
 * Reads a QuestionContainerFragment.Question in two passes over one JSON object. The first pass
 * picks out only __typename, then InputFieldAdapter2 parses the whole object as the question
 * fragment. toJson writes __typename and lets InputFieldAdapter2 add its keys to the same open
 * object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ItemWrapperAdapter2 : Adapter<QuestionContainerFragment.Question> {
  private val FIELD_NAMES: List<String> = run {
    val __typename = "__typename"
    listOf(__typename)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionContainerFragment.Question {
    var __typename: String? = null
    // Only __typename is looked for, and the other keys are left for InputFieldAdapter2. rewind()
    // below works only on a buffered reader.
    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Rewind so the fragment adapter reads the object from its start.
    reader.rewind()
    val questionFragment = InputFieldAdapter2.fromJson(reader, customScalarAdapters)
    // __typename is required, so the !! operator throws if the key was absent, even after the
    // fragment has parsed.
    return QuestionContainerFragment.Question(
      __typename = __typename!!,
      questionFragment = questionFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: QuestionContainerFragment.Question) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    InputFieldAdapter2.toJson(writer, customScalarAdapters, value.questionFragment)
  }
}
