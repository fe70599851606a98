/*
 * Turns a polymorphic create-user error object into OAuthCreateUserErrorFragment and back. Reading
 * first scans only for __typename. Then, for each of four type names, it asks
 * possibleTypes(...).evaluate whether that typename matches. On a match it rewinds the reader and
 * parses the whole object again with that branch's adapter. Branches that don't match stay null.
 * Writing emits __typename and then each non-null branch into the same open object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object OAuthCreateUserResultAdapter : Adapter<OAuthCreateUserErrorFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OAuthCreateUserErrorFragment {
    var typename: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename fails here with an IllegalStateException and a message, before any
    // branch adapter runs.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Each matching type condition reads the object again with its own adapter.
    var onOAuthCreateUserExistingOAuthError: OAuthCreateUserErrorFragment.OnOAuthCreateUserExistingOAuthError? = null
    // Each check stands alone rather than in an else-if chain, so more than one branch can be
    // filled if several type sets accept the same typename.
    if (possibleTypes("OAuthCreateUserExistingOAuthError").evaluate(
            customScalarAdapters.adapterContext.variables(), typename,
            customScalarAdapters.adapterContext, null)) {
      // The rewind is needed because the __typename scan has already moved the reader; each branch
      // adapter must start from the object's first field.
      reader.rewind()
      onOAuthCreateUserExistingOAuthError =
          TypenameOnlyAdapter.fromJson(reader, customScalarAdapters)
    }
    var onOAuthCreateUserExistingUserError: OAuthCreateUserErrorFragment.OnOAuthCreateUserExistingUserError? = null
    if (possibleTypes("OAuthCreateUserExistingUserError").evaluate(
            customScalarAdapters.adapterContext.variables(), typename,
            customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      onOAuthCreateUserExistingUserError =
          TypenameWithDetailsAdapter.fromJson(reader, customScalarAdapters)
    }
    var onOAuthCreateUserInvalidTokenError: OAuthCreateUserErrorFragment.OnOAuthCreateUserInvalidTokenError? = null
    if (possibleTypes("OAuthCreateUserInvalidTokenError").evaluate(
            customScalarAdapters.adapterContext.variables(), typename,
            customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      onOAuthCreateUserInvalidTokenError =
          ItemWrapperAdapter.fromJson(reader, customScalarAdapters)
    }
    var onOAuthCreateUserTokenExpiredError: OAuthCreateUserErrorFragment.OnOAuthCreateUserTokenExpiredError? = null
    if (possibleTypes("OAuthCreateUserTokenExpiredError").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      onOAuthCreateUserTokenExpiredError =
          PageWrapperAdapter.fromJson(reader, customScalarAdapters)
    }
    // typename is smart-cast to a non-null String here because of the null check above.
    return OAuthCreateUserErrorFragment(
        __typename = typename,
        onOAuthCreateUserExistingOAuthError = onOAuthCreateUserExistingOAuthError,
        onOAuthCreateUserExistingUserError = onOAuthCreateUserExistingUserError,
        onOAuthCreateUserInvalidTokenError = onOAuthCreateUserInvalidTokenError,
        onOAuthCreateUserTokenExpiredError = onOAuthCreateUserTokenExpiredError,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OAuthCreateUserErrorFragment,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Branches are written in this fixed order, whatever the input order was; if several are
    // non-null, all their fields go into one object.
    if (value.onOAuthCreateUserExistingOAuthError != null) {
      TypenameOnlyAdapter.toJson(writer, customScalarAdapters,
          value.onOAuthCreateUserExistingOAuthError)
    }
    if (value.onOAuthCreateUserExistingUserError != null) {
      TypenameWithDetailsAdapter.toJson(writer, customScalarAdapters,
          value.onOAuthCreateUserExistingUserError)
    }
    if (value.onOAuthCreateUserInvalidTokenError != null) {
      ItemWrapperAdapter.toJson(writer, customScalarAdapters,
          value.onOAuthCreateUserInvalidTokenError)
    }
    if (value.onOAuthCreateUserTokenExpiredError != null) {
      PageWrapperAdapter.toJson(writer, customScalarAdapters,
          value.onOAuthCreateUserTokenExpiredError)
    }
  }

  private val FIELD_NAMES: List<String> = listOf(
      "__typename",
  )
}
