/*
 * Reads and writes SignInUserMutation.SignInUser, which holds an optional user object and an
 * optional list of error objects. TypenameAdapterD decodes user, and SignInResultAdapter decodes
 * each element of errors, both through buffered ObjectAdapters.
 */
package app.graphql.adapter

import app.graphql.SignInUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object UserErrorsDataAdapter : Adapter<SignInUserMutation.SignInUser> {

  /**
   * Position in this list gives the selectName result, 0 for user and 1 for errors. The loop
   * handles the two keys in either order.
   */
  private val RESPONSE_NAMES = listOf("user", "errors")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): SignInUserMutation.SignInUser {
    var user: SignInUserMutation.User2? = null
    var errors: List<SignInUserMutation.Error>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Buffering is needed here because TypenameAdapterD rewinds the reader to read the user
        // object a second time.
        0 -> user =
          NullableAdapter(ObjectAdapter(TypenameAdapterD, true)).fromJson(reader, customScalarAdapters)
        // The list may be null, but its elements may not, because no NullableAdapter wraps the
        // ObjectAdapter inside ListAdapter.
        1 -> errors =
          NullableAdapter(ListAdapter(ObjectAdapter(SignInResultAdapter, true))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return SignInUserMutation.SignInUser(
      user = user,
      errors = errors
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SignInUserMutation.SignInUser
  ) {
    with(writer) {
      name("user")
      NullableAdapter(ObjectAdapter(TypenameAdapterD, true)).toJson(this, customScalarAdapters, value.user)
      name("errors")
      NullableAdapter(ListAdapter(ObjectAdapter(SignInResultAdapter, true))).toJson(this, customScalarAdapters, value.errors)
    }
  }
}
