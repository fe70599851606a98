package app.graphql.adapter

import app.graphql.CreateUserMutation
import graphql.adapter.Adapter
import graphql.adapter.Adapters
import graphql.adapter.CustomScalarAdapters
import graphql.json.JsonReader
import graphql.json.JsonWriter

/**
 * createUser is required: Adapters.obj is not wrapped in nullable, and an absent field makes the
 * !! below throw NullPointerException.
 */
object CreateUserDataAdapter : Adapter<CreateUserMutation.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUserMutation.Data {
    var _createUser: CreateUserMutation.CreateUser? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _createUser = Adapters.obj(UserOrErrorsAdapter2).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CreateUserMutation.Data(
      createUser = _createUser!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateUserMutation.Data) {
    // Written under the same name fromJson expects.
    writer.name("createUser")
    Adapters.obj(UserOrErrorsAdapter2).toJson(writer, customScalarAdapters, value.createUser)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "createUser"
  )
}
