/*
 * Converts the createUser mutation's data object by handing the createUser value to
 * UserOrErrorsAdapter2 through ObjectAdapter with false. toJson writes the field back through the
 * same chain. Unlike the fragment adapters that are wrapped with true, the value is not buffered
 * before UserOrErrorsAdapter2 reads it.
 */
package app.graphql.adapter

import app.graphql.CreateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * createUser is required: ObjectAdapter is not wrapped in nullable, and an absent field makes the
 * !! below throw NullPointerException.
 */
object CreateUserDataAdapter : Adapter<CreateUserMutation.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUserMutation.Data {
    var _createUser: CreateUserMutation.CreateUser? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Only index 0 is assigned; any other selectName result stops the loop.
        0 -> _createUser = ObjectAdapter(UserOrErrorsAdapter2, false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CreateUserMutation.Data(
      createUser = _createUser!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateUserMutation.Data) {
    writer.name("createUser")
    // This mirrors the fromJson chain, including false, so the written output has the shape that
    // the reader expects.
    ObjectAdapter(UserOrErrorsAdapter2, false).toJson(writer, customScalarAdapters, value.createUser)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "createUser"
  )
}
