/*
 * Pairs the __typename of an OAuth create-user existing-user error with a fragment that
 * ErrorAdapter3 reads from the same object. fromJson scans the buffered object for __typename,
 * rewinds, and gives the whole object to ErrorAdapter3. toJson mirrors this by writing __typename
 * and then letting ErrorAdapter3 write its fields alongside it.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("OverridingDeprecatedMember")
internal object TypenameWithDetailsAdapter :
    Adapter<OAuthCreateUserErrorFragment.OnOAuthCreateUserExistingUserError> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OAuthCreateUserErrorFragment.OnOAuthCreateUserExistingUserError {
    var typename: String? = null
    // the outer object is buffered to read __typename first
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val existingUserErrorFragment = reader.run {
      // The rewind restores the object's start so ErrorAdapter3 sees every field, including any
      // the typename loop passed over.
      reader.rewind()
      ErrorAdapter3.fromJson(this, customScalarAdapters)
    }

    // An absent __typename makes the !! below throw NullPointerException.
    return OAuthCreateUserErrorFragment.OnOAuthCreateUserExistingUserError(
      __typename = typename!!,
      oAuthCreateUserExistingUserErrorFragment = existingUserErrorFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OAuthCreateUserErrorFragment.OnOAuthCreateUserExistingUserError
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ErrorAdapter3.toJson(writer, customScalarAdapters,
        value.oAuthCreateUserExistingUserErrorFragment)
  }
}
