/*
 * Parses OAuthSignInUserErrorFragment.OnOAuthSignInUserInvalidTokenError by reading one JSON
 * object twice. The loop takes "__typename", then rewind lets ErrorFragmentAdapter2 read the same
 * object into the error fragment. The result pairs the typename with that fragment. toJson writes
 * "__typename" and then hands the same writer to ErrorFragmentAdapter2, so both sets of fields
 * land in one object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A type adapter for [OAuthSignInUserErrorFragment.OnOAuthSignInUserInvalidTokenError].
 */
object TypenameHolderAdapter : Adapter<OAuthSignInUserErrorFragment.OnOAuthSignInUserInvalidTokenError> {
  const val ADAPTER_VERSION = 8

  private val RESPONSE_NAMES = listOf<String>("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OAuthSignInUserErrorFragment.OnOAuthSignInUserInvalidTokenError {
    var typename: String? = null
    // Loops while selectName returns 0, the position of "__typename" in RESPONSE_NAMES; a repeated match
    // overwrites the earlier value.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    // This must come after the typename loop and before the fragment read, because it moves the
    // reader back to the start of the current object.
    reader.rewind()
    var oAuthSignInUserInvalidTokenErrorFragment: OAuthSignInUserInvalidTokenErrorFragment = ErrorFragmentAdapter2.fromJson(reader, customScalarAdapters)

    // Throws NullPointerException if no "__typename" was read.
    return OAuthSignInUserErrorFragment.OnOAuthSignInUserInvalidTokenError(typename!!, oAuthSignInUserInvalidTokenErrorFragment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OAuthSignInUserErrorFragment.OnOAuthSignInUserInvalidTokenError) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    ErrorFragmentAdapter2.toJson(writer, customScalarAdapters, value.oAuthSignInUserInvalidTokenErrorFragment)
  }
}
