/*
 * Reads and writes OAuthSignInUserErrorFragment, a __typename plus three nullable inline-fragment
 * fields. fromJson first finds __typename, then tests it against three single-name type conditions
 * with possibleTypes(...).evaluate. Each matching fragment adapter rereads the rewound object, and
 * fragments that do not match stay null. toJson writes __typename and then the fields of each
 * non-null fragment into the same object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object OAuthSignInErrorAdapter : Adapter<OAuthSignInUserErrorFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OAuthSignInUserErrorFragment {
    var typename: String? = null

    // Only __typename is sought; the loop ends on the first result other than 0.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename fails here with an explicit IllegalStateException, not through a !!
    // NullPointerException.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Each inline fragment is read only when __typename satisfies its type condition
    val onOAuthSignInNotRegisteredError = if (possibleTypes("OAuthSignInNotRegisteredError").evaluate(
            customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext,
            null)) {
      // The three checks are independent, so more than one fragment can be set; each matching
      // branch calls reader.rewind() before its adapter reads.
      reader.rewind()
      TypenameRefAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    // Example: a __typename of OAuthSignInUserInvalidTokenError fails the first single-name set
    // and matches this one. TypenameHolderAdapter then fills onOAuthSignInUserInvalidTokenError,
    // and the other two stay null.
    val onOAuthSignInUserInvalidTokenError = if (possibleTypes("OAuthSignInUserInvalidTokenError").evaluate(
            customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext,
            null)) {
      reader.rewind()
      TypenameHolderAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    val onOAuthSignInUserTokenExpiredError = if (possibleTypes("OAuthSignInUserTokenExpiredError").evaluate(
            customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext,
            null)) {
      reader.rewind()
      ObjectFragmentAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    // typename is passed without !! because the null check above has already smart-cast it.
    return OAuthSignInUserErrorFragment(
        `__typename` = typename,
        onOAuthSignInNotRegisteredError = onOAuthSignInNotRegisteredError,
        onOAuthSignInUserInvalidTokenError = onOAuthSignInUserInvalidTokenError,
        onOAuthSignInUserTokenExpiredError = onOAuthSignInUserTokenExpiredError
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OAuthSignInUserErrorFragment,
  ) {
    // The writer must already be inside an object, since this method writes a name without opening
    // one; fragment fields follow __typename in that object.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)
    if (value.onOAuthSignInNotRegisteredError != null) {
      TypenameRefAdapter.toJson(writer, customScalarAdapters, value.onOAuthSignInNotRegisteredError)
    }
    if (value.onOAuthSignInUserInvalidTokenError != null) {
      TypenameHolderAdapter.toJson(writer, customScalarAdapters,
          value.onOAuthSignInUserInvalidTokenError)
    }
    if (value.onOAuthSignInUserTokenExpiredError != null) {
      ObjectFragmentAdapter.toJson(writer, customScalarAdapters,
          value.onOAuthSignInUserTokenExpiredError)
    }
  }
}
