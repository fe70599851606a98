/*
 * Converts OAuthCreateUserErrorFragment.OnOAuthCreateUserTokenExpiredError to and from JSON. Here
 * __typename shares an object with the fields that ErrorAdapter5 reads and writes. fromJson
 * collects __typename, rewinds to the object's first field, and passes the reader to
 * ErrorAdapter5. toJson emits __typename and then ErrorAdapter5's fields into an object the caller
 * opened.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for converting [OAuthCreateUserErrorFragment.OnOAuthCreateUserTokenExpiredError]
 */
object PageWrapperAdapter : Adapter<OAuthCreateUserErrorFragment.OnOAuthCreateUserTokenExpiredError> {
    /**
     * Index 0, the only possible match, stands for __typename.
     */
    private val FIELD_NAMES = listOf("__typename")

    override
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OAuthCreateUserErrorFragment.OnOAuthCreateUserTokenExpiredError {
        var typename: String? = null
        while (true) {
            // Any selectName result other than 0 leaves the loop.
            when (reader.selectName(FIELD_NAMES)
            ) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding lets ErrorAdapter5 read the object from the beginning instead of from the
        // point where this scan ended.
        reader.rewind()
        val oAuthCreateUserTokenExpiredErrorFragment = ErrorAdapter5.fromJson(reader, customScalarAdapters)
        // If __typename never appeared, typename!! throws a NullPointerException.
        return OAuthCreateUserErrorFragment.OnOAuthCreateUserTokenExpiredError(
                __typename = typename!!,
                oAuthCreateUserTokenExpiredErrorFragment = oAuthCreateUserTokenExpiredErrorFragment
        )
    }

    override
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OAuthCreateUserErrorFragment.OnOAuthCreateUserTokenExpiredError) {
        // Nothing here opens or closes an object, so fields from both writes land in the caller's
        // object.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        ErrorAdapter5.toJson(writer, customScalarAdapters, value.oAuthCreateUserTokenExpiredErrorFragment)
    }
}
