/*
 * Reads and writes the top-level Data of UserDataContainersQuery, whose userDataContainers field
 * is a required list of optional containers. Each element goes through an ObjectAdapter with
 * buffering on and then through TypenameAdapterE.
 */
package app.graphql.adapter

import app.graphql.UserDataContainersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object UserDataContainersAdapter : Adapter<UserDataContainersQuery.Data> {

  private val RESPONSE_NAMES = listOf("userDataContainers")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): UserDataContainersQuery.Data {
    // Must be set before the loop ends, or userDataContainers!! below throws NullPointerException.
    // An empty JSON array gives an empty list.
    var userDataContainers: List<UserDataContainersQuery.UserDataContainer?>? = null

    // true asks ObjectAdapter to buffer each element object, which lets TypenameAdapterE rewind
    // and read that element twice.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The adapter nesting here must match the one in toJson, or a written value will not read back
        // the same.
        0 -> userDataContainers =
          ListAdapter(NullableAdapter(ObjectAdapter(TypenameAdapterE, true))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return UserDataContainersQuery.Data(
      userDataContainers = userDataContainers!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserDataContainersQuery.Data
  ) {
    with(writer) {
      name("userDataContainers")
      // The inner NullableAdapter writes null elements as JSON null; the list itself is never null
      // here.
      ListAdapter(NullableAdapter(ObjectAdapter(TypenameAdapterE, true))).toJson(this, customScalarAdapters, value.userDataContainers)
    }
  }
}
