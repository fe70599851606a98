package app.graphql.adapter

import app.data.graphql.TestVariantAdapter
import app.graphql.OAuthCreateUserMutation
import graphql.adapter.Adapter
import graphql.adapter.Adapters
import graphql.adapter.CustomScalarAdapters
import graphql.json.JsonReader
import graphql.json.JsonWriter

/**
 * Builds an ActiveExperiment from __typename and the TestVariant fragment, both read from the same
 * object.
 */
object UserNodeAdapter2 : Adapter<OAuthCreateUserMutation.ActiveExperiment> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OAuthCreateUserMutation.ActiveExperiment {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment is read from the start of the same object
        reader.rewind()

        // Reads from the start of the object again, so it also sees __typename and any fields
        // before it.
        val testVariantFragment = TestVariantAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename throws here instead of giving a null typename.
        return OAuthCreateUserMutation.ActiveExperiment(
            __typename!!,
            testVariantFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OAuthCreateUserMutation.ActiveExperiment,
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields are written after __typename, into the same object.
        TestVariantAdapter.toJson(writer, customScalarAdapters, value.testVariantFragment)
    }
}
