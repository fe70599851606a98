/*
 * Maps OAuthCreateUserErrorFragment.OnOAuthCreateUserExistingOAuthError between JSON and objects.
 * Reading takes __typename in a first pass, rewinds, and hands the same object to ErrorAdapter2
 * for the nested fragment, and both results go into the constructor. Writing emits __typename and
 * then the fragment's fields, flat in one object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameOnlyAdapter : Adapter<OAuthCreateUserErrorFragment.OnOAuthCreateUserExistingOAuthError> {
  /**
   * The order of this list sets the indices matched in the when below, where 0 is __typename.
   */
  private val typenameKeys = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OAuthCreateUserErrorFragment.OnOAuthCreateUserExistingOAuthError {
    // Stays null unless selectName returns 0. The !! below then throws NullPointerException.
    var __typename: String? = null
    while(true) {
      when (reader.selectName(typenameKeys)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Keep this call between the typename loop and the nested read, because ErrorAdapter2 reads
    // from the same reader afterwards.
    reader.rewind()
    val oAuthCreateUserExistingOAuthErrorFragment = ErrorAdapter2.fromJson(reader, customScalarAdapters)
    return OAuthCreateUserErrorFragment.OnOAuthCreateUserExistingOAuthError(
      __typename = __typename!!,
      oAuthCreateUserExistingOAuthErrorFragment = oAuthCreateUserExistingOAuthErrorFragment
    )
  }

  /**
   * The caller opens and closes the object. This method only adds __typename followed by the
   * nested fragment's fields.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OAuthCreateUserErrorFragment.OnOAuthCreateUserExistingOAuthError
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ErrorAdapter2.toJson(writer, customScalarAdapters, value.oAuthCreateUserExistingOAuthErrorFragment)
  }
}
