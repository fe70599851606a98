/*
 * Reads and writes the user object returned by the user creation mutation. Parsing first picks
 * "__typename" and an optional "activeExperiments" array, with each element a buffered object read
 * by TypenameFragmentAdapter2. It then rewinds to the object's start and lets UserAdapter read the
 * fragment fields again from that object. Output mirrors this: the two named fields, then
 * UserAdapter's fields, all in one object the caller opened.
 */
package app.graphql.adapter

import app.data.graphql.UserAdapter
import app.graphql.CreateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ViewerExperimentsAdapter : Adapter<CreateUserMutation.User2> {
  /**
   * The when branches match these indices: 0 is "__typename" and 1 is "activeExperiments".
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "activeExperiments")

  override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
  ): CreateUserMutation.User2 {
    var typename: String? = null
    // Null for a missing key or a JSON null array. Elements themselves are non-null because there
    // is no inner nullable().
    var activeExperiments: List<CreateUserMutation.ActiveExperiment>? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> {
          activeExperiments = TypenameFragmentAdapter2.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
        }
        else -> break@loop
      }
    }

    // The fragment is read from the same object again, from its start
    reader.rewind()
    val userFragment = UserAdapter.fromJson(reader, customScalarAdapters)

    // A missing __typename makes the !! throw NullPointerException. The experiments list may be
    // null.
    return CreateUserMutation.User2(
      __typename = typename!!,
      activeExperiments = activeExperiments,
      userFragment = userFragment
    )
  }

  override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: CreateUserMutation.User2
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("activeExperiments")
    // Uses the same buffered element wrapper as parsing, writing JSON null when the list is null.
    TypenameFragmentAdapter2.obj(true).list().nullable().toJson(writer, customScalarAdapters,
        value.activeExperiments)
    // Written without a preceding name, so the fragment's fields share the object with the two
    // named fields.
    UserAdapter.toJson(writer, customScalarAdapters, value.userFragment)
  }
}
