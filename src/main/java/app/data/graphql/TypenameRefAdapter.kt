package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A type adapter for [OAuthSignInUserErrorFragment.OnOAuthSignInNotRegisteredError].
 */
object TypenameRefAdapter : Adapter<OAuthSignInUserErrorFragment.OnOAuthSignInNotRegisteredError> {
  const val ADAPTER_VERSION = 8

  private val RESPONSE_NAMES = listOf<String>("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OAuthSignInUserErrorFragment.OnOAuthSignInNotRegisteredError {
    var typename: String? = null
    // Runs until selectName returns something other than 0, the index of "__typename"; if "__typename"
    // matches more than once, the last value wins.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    reader.rewind()
    var oAuthSignInNotRegisteredErrorFragment: OAuthSignInNotRegisteredErrorFragment = ErrorAdapter6.fromJson(reader, customScalarAdapters)

    // typename!! throws NullPointerException when the loop ended without selectName ever returning 0.
    return OAuthSignInUserErrorFragment.OnOAuthSignInNotRegisteredError(typename!!, oAuthSignInNotRegisteredErrorFragment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OAuthSignInUserErrorFragment.OnOAuthSignInNotRegisteredError) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    ErrorAdapter6.toJson(writer, customScalarAdapters, value.oAuthSignInNotRegisteredErrorFragment)
  }
}
