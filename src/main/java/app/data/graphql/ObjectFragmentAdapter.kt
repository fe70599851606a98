/*
 * Converts OnOAuthSignInUserTokenExpiredError in two passes. The first pass picks up __typename.
 * After a rewind, ErrorAdapter parses the whole object into the token-expired fragment. On output,
 * __typename is written first and ErrorAdapter appends the fragment's fields to the same object,
 * which the caller opens and closes.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ObjectFragmentAdapter :
    Adapter<OAuthSignInUserErrorFragment.OnOAuthSignInUserTokenExpiredError> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OAuthSignInUserErrorFragment.OnOAuthSignInUserTokenExpiredError {
    var typename: String? = null
    while (true) {
      if (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      } else break
    }

    // Without the rewind, ErrorAdapter would begin after the fields already consumed by the
    // typename scan.
    reader.rewind()
    val oAuthSignInUserTokenExpiredErrorFragment = ErrorAdapter.fromJson(reader,
        customScalarAdapters)

    // A missing __typename throws at the !! below.
    return OAuthSignInUserErrorFragment.OnOAuthSignInUserTokenExpiredError(
      typename!!,
    oAuthSignInUserTokenExpiredErrorFragment)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OAuthSignInUserErrorFragment.OnOAuthSignInUserTokenExpiredError,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    ErrorAdapter.toJson(writer, customScalarAdapters, value.oAuthSignInUserTokenExpiredErrorFragment)
  }
}
