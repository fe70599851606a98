/*
 * Maps the CreateUser object of CreateUserMutation to and from JSON. It holds a required "user"
 * and an optional "errors" list. "user" goes through ViewerExperimentsAdapter and each error
 * through ResultUnionAdapter, both inside buffered ObjectAdapters. toJson writes "user" before
 * "errors".
 */
package app.graphql.adapter

import app.graphql.CreateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// region Model Adapters

internal object UserOrErrorsAdapter2 : Adapter<CreateUserMutation.CreateUser> {
  private val RESPONSE_NAMES = listOf("user", "errors")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUserMutation.CreateUser {
    var user: CreateUserMutation.User2? = null
    var errors: List<CreateUserMutation.Error>? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> user = ObjectAdapter(ViewerExperimentsAdapter, true).fromJson(reader, customScalarAdapters)
        // NullableAdapter wraps the list, so "errors": null reads as a null list, while each
        // element must be an object.
        1 -> errors = NullableAdapter(ListAdapter(ObjectAdapter(ResultUnionAdapter, true))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // user is required, so a response without it throws NullPointerException at the double-bang.
    // errors may stay null.
    return CreateUserMutation.CreateUser(
      user = user!!,
      errors = errors
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateUserMutation.CreateUser) {
    writer.name("user")
    ObjectAdapter(ViewerExperimentsAdapter, true).toJson(writer, customScalarAdapters, value.user)
    writer.name("errors")
    NullableAdapter(ListAdapter(ObjectAdapter(ResultUnionAdapter, true))).toJson(writer, customScalarAdapters, value.errors)
  }
}

// endregion
