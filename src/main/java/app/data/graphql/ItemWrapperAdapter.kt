/*
 * Converts OAuthCreateUserErrorFragment.OnOAuthCreateUserInvalidTokenError to and from JSON, where
 * __typename and the inner fragment's fields share one object. Reading first scans for __typename.
 * It then rewinds and hands the whole object to ErrorAdapter4, so both values come from the same
 * fields. Writing puts __typename first and then whatever ErrorAdapter4 writes, all into an object
 * the caller has opened.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for converting [OAuthCreateUserErrorFragment.OnOAuthCreateUserInvalidTokenError]
 */
object ItemWrapperAdapter : Adapter<OAuthCreateUserErrorFragment.OnOAuthCreateUserInvalidTokenError> {
    /**
     * selectName returns 0 only for __typename, which is the sole entry.
     */
    private val FIELD_NAMES = listOf("__typename")

    override
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OAuthCreateUserErrorFragment.OnOAuthCreateUserInvalidTokenError {
        var typename: String? = null
        while (true) {
            // The loop stops at the first name that is not __typename, or at the object's end.
            when (reader.selectName(FIELD_NAMES)
            ) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The reader goes back to the first field so that ErrorAdapter4 parses the full object,
        // not the remainder.
        reader.rewind()
        val oAuthCreateUserInvalidTokenErrorFragment = ErrorAdapter4.fromJson(reader, customScalarAdapters)
        // A missing __typename makes typename!! throw a NullPointerException before construction.
        return OAuthCreateUserErrorFragment.OnOAuthCreateUserInvalidTokenError(
                __typename = typename!!,
                oAuthCreateUserInvalidTokenErrorFragment = oAuthCreateUserInvalidTokenErrorFragment
        )
    }

    override
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OAuthCreateUserErrorFragment.OnOAuthCreateUserInvalidTokenError) {
        // This writes no beginObject or endObject, so the caller owns the object boundaries.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        ErrorAdapter4.toJson(writer, customScalarAdapters, value.oAuthCreateUserInvalidTokenErrorFragment)
    }
}
