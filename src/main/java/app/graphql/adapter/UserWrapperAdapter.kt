/*
 * Reads and writes UserAddressQuery.Data, whose one field "user" is an optional nested object.
 * NullableAdapter maps JSON null to Kotlin null and back, and ObjectAdapter opens and closes the
 * object for AddressHolderAdapter.
 */
package app.graphql.adapter

import app.graphql.UserAddressQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserWrapperAdapter : Adapter<UserAddressQuery.Data> {
  private val RESPONSE_NAMES = listOf(
    "user"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserAddressQuery.Data {
    // A missing "user" key leaves this null and Data is still built, so callers cannot tell an
    // absent key from an explicit JSON null.
    var user: UserAddressQuery.User2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> user =
            NullableAdapter(ObjectAdapter(AddressHolderAdapter, false)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return UserAddressQuery.Data(
      user = user
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserAddressQuery.Data,
  ) {
    writer.name("user")
    // Matches the read chain NullableAdapter(ObjectAdapter(AddressHolderAdapter, false)), so change both together.
    NullableAdapter(ObjectAdapter(AddressHolderAdapter, false)).toJson(writer, customScalarAdapters, value.user)
  }
}
