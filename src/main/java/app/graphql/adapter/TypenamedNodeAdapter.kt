/*
 * Converts one error of OAuthSignInUserMutation, which pairs its "__typename" with the fragment
 * handled by OAuthSignInErrorAdapter. UserWithErrorsAdapter uses it for each element of the
 * "errors" list, wrapped in ObjectAdapter with the flag true. toJson writes "__typename" and then
 * the fragment's own fields into the same object.
 */
package app.graphql.adapter

import app.data.graphql.OAuthSignInErrorAdapter
import app.graphql.OAuthSignInUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenamedNodeAdapter :
    Adapter<OAuthSignInUserMutation.Error> {

    private val RESPONSE_NAMES = listOf("__typename")


    /**
     * Same order as TypenamedFragmentAdapter: "__typename", then reader.rewind(), then
     * OAuthSignInErrorAdapter reads from the same reader. typename!! throws NullPointerException
     * if the loop never assigned it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OAuthSignInUserMutation.Error {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // rewind() returns to the start of the object, so OAuthSignInErrorAdapter sees every field
        // and not only those after "__typename".
        reader.rewind()
        val fragment =
            OAuthSignInErrorAdapter.fromJson(reader, customScalarAdapters)
        return OAuthSignInUserMutation.Error(
            typename!!,
            fragment
        )
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OAuthSignInUserMutation.Error) {

        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // value.oAuthSignInUserErrorFragment is passed without a key of its own, so its fields are
        // merged into the current object.
        OAuthSignInErrorAdapter.toJson(writer, customScalarAdapters, value.oAuthSignInUserErrorFragment)
    }
}
