/*
 * Converts the user returned by the update-user mutation into a __typename plus a user fragment
 * parsed by UserAdapter. After reading __typename, fromJson rewinds so UserAdapter parses the
 * whole object. toJson writes __typename and then the fragment's fields.
 */
package app.graphql.adapter

import app.data.graphql.UserAdapter
import app.graphql.UpdateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserNodeAdapter : Adapter<UpdateUserMutation.User> {
  /**
   * UserErrorsAdapter wraps this adapter with obj(true), which gives the buffered reader that the
   * rewind below needs.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateUserMutation.User {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment adapter reads the same object again from its start
    reader.rewind()
    val userFragment = UserAdapter.fromJson(reader, customScalarAdapters)
    // A user object without __typename makes typename!! throw.
    return UpdateUserMutation.User(
        __typename = typename!!,
        userFragment = userFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateUserMutation.User
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    UserAdapter.toJson(writer, customScalarAdapters, value.userFragment)
  }

  private val RESPONSE_NAMES = listOf<String>(
    "__typename"
  )
}
