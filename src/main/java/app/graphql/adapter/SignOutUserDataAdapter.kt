/*
 * Maps the data of SignOutUserMutation to and from JSON; its one field, signOutUser, is an
 * optional Boolean.
 */
package app.graphql.adapter

import app.graphql.SignOutUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SignOutUserDataAdapter: Adapter<SignOutUserMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("signOutUser")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SignOutUserMutation.Data {
    // Three outcomes are possible: true, false, or null when the key is missing or its value is
    // JSON null; no check rejects the null case.
    var _signOutUser: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _signOutUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SignOutUserMutation.Data(
      signOutUser = _signOutUser
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignOutUserMutation.Data) {
    writer.name("signOutUser")
    // The key is always written, with null for a null value.
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.signOutUser)
  }
}
