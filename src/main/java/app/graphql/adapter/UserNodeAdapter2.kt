/*
 * Handles an active experiment entry of OAuthCreateUserMutation as __typename plus a fragment read
 * and written by TestVariantAdapter. fromJson reads __typename, rewinds to the start of the object
 * and hands the same reader to TestVariantAdapter, which needs a reader able to rewind, such as a
 * buffered ObjectAdapter gives. toJson writes __typename and then the fragment's fields into that
 * same object.
 */
package app.graphql.adapter

import app.data.graphql.TestVariantAdapter
import app.graphql.OAuthCreateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserNodeAdapter2 : Adapter<OAuthCreateUserMutation.ActiveExperiment> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OAuthCreateUserMutation.ActiveExperiment {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment is read from the start of the same object
        reader.rewind()

        val activeExperimentFragment = TestVariantAdapter.fromJson(reader, customScalarAdapters)
        // The __typename!! below fails with a NullPointerException when the object had no
        // __typename.
        return OAuthCreateUserMutation.ActiveExperiment(
            __typename!!,
            activeExperimentFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OAuthCreateUserMutation.ActiveExperiment,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TestVariantAdapter.toJson(writer, customScalarAdapters, value.activeExperimentFragment)
    }
}
