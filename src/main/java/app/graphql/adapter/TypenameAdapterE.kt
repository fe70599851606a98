/*
 * Reads and writes one UserDataContainer of UserDataContainersQuery: a required __typename plus a
 * question container fragment that QuestionAdapter3 reads from the same JSON object. On reading, a
 * first pass collects __typename, the reader is rewound, and QuestionAdapter3 parses the whole
 * object again. On writing, __typename and the fragment's fields go into one flat object.
 */
package app.graphql.adapter

import app.data.graphql.QuestionAdapter3
import app.graphql.UserDataContainersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameAdapterE : Adapter<UserDataContainersQuery.UserDataContainer> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): UserDataContainersQuery.UserDataContainer {
    // Set only when selectName returns 0; if the object lacks __typename, typename!! below throws
    // NullPointerException.
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Go back over the object so the fragment adapter can read it too
    reader.rewind()
    // This runs after reader.rewind(), so the fragment adapter reads the object from its start, including
    // fields already passed.
    val questionContainerFragment = QuestionAdapter3.fromJson(reader, customScalarAdapters)
    return UserDataContainersQuery.UserDataContainer(
      __typename = typename!!,
      questionContainerFragment = questionContainerFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserDataContainersQuery.UserDataContainer
  ) {
    with(writer) {
      name("__typename")
      StringAdapter.toJson(this, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename inside the object that the caller's ObjectAdapter
      // opened, so the written shape matches what fromJson reads.
      QuestionAdapter3.toJson(this, customScalarAdapters, value.questionContainerFragment)
    }
  }
}
