/*
 * Converts one error of WithdrawalMutation, which pairs its "__typename" with a fragment handled
 * by ErrorFragmentAdapter4. fromJson reads the type name, rewinds, and lets the fragment adapter
 * parse the same object again. toJson writes the type name and then the fragment's fields into the
 * same object.
 */
package app.graphql.adapter

import app.data.graphql.ErrorFragmentAdapter4
import app.graphql.WithdrawalMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenamedFragmentAdapter :
    Adapter<WithdrawalMutation.Error> {

    /**
     * Only "__typename" is selected here, and every other field of the object is left to
     * ErrorFragmentAdapter4.
     */
    private val RESPONSE_NAMES = listOf("__typename")


    /**
     * Reads "__typename", calls reader.rewind(), then lets ErrorFragmentAdapter4 read from the same
     * reader. typename!! throws NullPointerException if the loop never assigned it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WithdrawalMutation.Error {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        val fragment =
            ErrorFragmentAdapter4.fromJson(reader, customScalarAdapters)
        return WithdrawalMutation.Error(
            typename!!,
            fragment
        )
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WithdrawalMutation.Error) {

        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // No writer.name call comes first, so the fragment's fields are written beside
        // "__typename" rather than nested under a key.
        ErrorFragmentAdapter4.toJson(writer, customScalarAdapters, value.errorFragment)
    }
}
