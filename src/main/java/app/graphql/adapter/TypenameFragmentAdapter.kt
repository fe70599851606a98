/*
 * Reads and writes the AddDataContainer object of AddDataContainersQuery, combining a required
 * __typename with a question container fragment parsed by QuestionAdapter3. fromJson makes two
 * passes over one JSON object, separated by reader.rewind(), so both results come from the same
 * fields.
 */
package app.graphql.adapter

import app.data.graphql.QuestionAdapter3
import app.graphql.AddDataContainersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameFragmentAdapter : Adapter<AddDataContainersQuery.AddDataContainer> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): AddDataContainersQuery.AddDataContainer {
    // A missing __typename leaves this null and makes typename!! throw NullPointerException when
    // the result is built.
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Go back over the object so the fragment adapter can read it too
    reader.rewind()
    // Runs after the rewind, so QuestionAdapter3 starts at the object's first field and may read
    // __typename again.
    val questionContainerFragment = QuestionAdapter3.fromJson(reader, customScalarAdapters)
    return AddDataContainersQuery.AddDataContainer(
      __typename = typename!!,
      questionContainerFragment = questionContainerFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddDataContainersQuery.AddDataContainer
  ) {
    with(writer) {
      name("__typename")
      StringAdapter.toJson(this, customScalarAdapters, value.__typename)
      // No nested object is opened: the fragment's fields are written next to __typename in the
      // current object.
      QuestionAdapter3.toJson(this, customScalarAdapters, value.questionContainerFragment)
    }
  }
}
