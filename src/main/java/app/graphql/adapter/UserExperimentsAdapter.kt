/*
 * Reads a user object in two passes and writes it back as one flat object. The first pass collects
 * "__typename" and the optional "activeExperiments" array, whose elements are buffered objects
 * read by FeatureFragmentAdapter. The reader then rewinds to the object's start so UserAdapter can
 * parse the fragment fields from the same JSON. Its caller, UserAdapter3, wraps it in obj(true) so
 * the rewind has a buffered object to return to.
 */
package app.graphql.adapter

import app.data.graphql.UserAdapter
import app.graphql.UserQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserExperimentsAdapter : Adapter<UserQuery.User> {
  /**
   * Index 0 is "__typename" and index 1 is "activeExperiments". The when branches depend on this
   * order.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "activeExperiments")

  override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
  ): UserQuery.User {
    var typename: String? = null
    // Null when the key is missing or the array is JSON null. Only the array may be null, not its
    // elements.
    var activeExperiments: List<UserQuery.ActiveExperiment>? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> activeExperiments = FeatureFragmentAdapter.obj(true).list().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }

    // The fragment is read from the same object again, from its start
    reader.rewind()
    val userFragment = UserAdapter.fromJson(reader, customScalarAdapters)

    // __typename is required, so its absence makes the !! throw NullPointerException.
    // activeExperiments may stay null.
    return UserQuery.User(
      __typename = typename!!,
      activeExperiments = activeExperiments,
      userFragment = userFragment
    )
  }

  override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: UserQuery.User
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("activeExperiments")
    FeatureFragmentAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters,
        value.activeExperiments)
    // No writer.name precedes this call, so UserAdapter's fields are added to the same object
    // after the two named fields.
    UserAdapter.toJson(writer, customScalarAdapters, value.userFragment)
  }
}
