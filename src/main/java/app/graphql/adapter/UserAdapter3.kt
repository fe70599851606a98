/*
 * Maps the user query's top-level data, a single optional "user" object. That object goes through
 * UserExperimentsAdapter with obj(true). The buffering matters because UserExperimentsAdapter
 * rewinds within the object to read its fragment.
 */
package app.graphql.adapter

import app.graphql.UserQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserAdapter3 : Adapter<UserQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("user")

  override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
  ): UserQuery.Data {
    // Null when the key is missing or the value is JSON null.
    var user: UserQuery.User? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> user = UserExperimentsAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // No !! here: a null user is a valid result.
    return UserQuery.Data(
      user = user
    )
  }

  override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: UserQuery.Data
  ) {
    writer.name("user")
    // The key is written even for a null user, as JSON null.
    UserExperimentsAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
  }
}
