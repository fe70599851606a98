/*
 * Maps the top-level data of the user update mutation. Its required "updateUser" object is read
 * and written by UserErrorsAdapter through an obj() wrapper that handles the nested braces.
 */
package app.graphql.adapter

import app.graphql.UpdateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object UpdateUserAdapter : Adapter<UpdateUserMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("updateUser")

  override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
  ): UpdateUserMutation.Data {
    // Nullable only during parsing, while the key may not have been seen yet.
    var updateUser: UpdateUserMutation.UpdateUser? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> updateUser = UserErrorsAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // A missing "updateUser" key makes the !! throw NullPointerException rather than building Data
    // without it.
    return UpdateUserMutation.Data(
      updateUser = updateUser!!
    )
  }

  override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: UpdateUserMutation.Data
  ) {
    // No nullable() is used here, since the model field is non-null.
    writer.name("updateUser")
    UserErrorsAdapter.obj().toJson(writer, customScalarAdapters, value.updateUser)
  }
}
