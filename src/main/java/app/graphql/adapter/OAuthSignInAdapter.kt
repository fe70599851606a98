/*
 * Reads and writes OAuthSignInUserMutation.Data, whose one required field "oAuthSignInUser" is a
 * nested object that UserWithErrorsAdapter handles through ObjectAdapter. No NullableAdapter is
 * used, so the field is treated as non-null in both directions.
 */
package app.graphql.adapter

import app.graphql.OAuthSignInUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OAuthSignInAdapter : Adapter<OAuthSignInUserMutation.Data> {
  private val RESPONSE_NAMES = listOf(
    "oAuthSignInUser"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OAuthSignInUserMutation.Data {
    // Stays null if the key never appears, and then oAuthSignInUser!! throws NullPointerException
    // instead of building Data.
    var oAuthSignInUser: OAuthSignInUserMutation.OAuthSignInUser? = null
    while (true) {
      // Any result other than 0 from selectName ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        // Uses ObjectAdapter(UserWithErrorsAdapter, false) with no NullableAdapter wrapper, the same chain toJson() writes with.
        0 -> oAuthSignInUser =
            ObjectAdapter(UserWithErrorsAdapter, false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return OAuthSignInUserMutation.Data(
      oAuthSignInUser = oAuthSignInUser!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OAuthSignInUserMutation.Data,
  ) {
    // The caller owns the enclosing object; this writes just the key and the nested value.
    writer.name("oAuthSignInUser")
    ObjectAdapter(UserWithErrorsAdapter, false).toJson(writer, customScalarAdapters, value.oAuthSignInUser)
  }
}
