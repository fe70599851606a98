/*
 * Maps the updateUser result of the update-user mutation into an optional user and an optional
 * list of errors. The user object goes to UserNodeAdapter and each error to TypedNodeAdapter. Both
 * go through obj(true), so those adapters can rewind within their buffered object.
 */
package app.graphql.adapter

import app.graphql.UpdateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserErrorsAdapter : Adapter<UpdateUserMutation.UpdateUser> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateUserMutation.UpdateUser {
    var user: UpdateUserMutation.User? = null
    var errors: List<UpdateUserMutation.Error>? = null
    // Either key may be missing or null. For example, {"errors": []} gives a null user and an
    // empty errors list.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> user = UserNodeAdapter.obj(
            true).nullable().fromJson(reader, customScalarAdapters)
        1 -> errors = TypedNodeAdapter.obj(
            true).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UpdateUserMutation.UpdateUser(
        user = user,
        errors = errors
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateUserMutation.UpdateUser
  ) {
    writer.name("user")
    UserNodeAdapter.obj(
        true).nullable().toJson(writer, customScalarAdapters, value.user)
    writer.name("errors")
    // nullable() wraps the list, so a null errors value is written as JSON null rather than as an
    // empty array.
    TypedNodeAdapter.obj(
        true).list().nullable().toJson(writer, customScalarAdapters, value.errors)
  }

  private val RESPONSE_NAMES = listOf<String>(
    "user",
    "errors"
  )
}
