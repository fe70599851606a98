/*
 * Reads and writes each OAuthCreateUserMutation.Error, which holds a required __typename plus
 * fragment fields parsed by OAuthCreateUserResultAdapter. fromJson reads __typename, rewinds, and
 * lets the fragment adapter read the whole object again from its start. UserOrErrorsAdapter calls
 * this adapter inside a buffered ObjectAdapter, which supplies the rewindable reader this order
 * depends on. toJson writes __typename and then the fragment's keys into the same open object.
 */
package app.graphql.adapter

import app.data.graphql.OAuthCreateUserResultAdapter
import app.graphql.OAuthCreateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserWithTypenameAdapter : Adapter<OAuthCreateUserMutation.Error> {
    /**
     * Only __typename is consumed on the first pass, and every other key is read after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OAuthCreateUserMutation.Error {
        var __typename: String? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        val _oAuthCreateUserErrorFragment = OAuthCreateUserResultAdapter.fromJson(reader, customScalarAdapters)

        // __typename!! throws NullPointerException if the key was missing, so each error element
        // must carry __typename.
        return OAuthCreateUserMutation.Error(
            __typename = __typename!!,
            oAuthCreateUserErrorFragment = _oAuthCreateUserErrorFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OAuthCreateUserMutation.Error) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The fragment gets no writer.name call; its output follows __typename through the same
        // writer.
        OAuthCreateUserResultAdapter.toJson(writer, customScalarAdapters, value.oAuthCreateUserErrorFragment)
    }
}
