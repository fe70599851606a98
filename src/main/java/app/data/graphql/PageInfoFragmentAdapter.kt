package app.data.graphql

import graphql.adapter.Adapter
import graphql.adapter.Adapters
import graphql.adapter.CustomScalarAdapters
import graphql.json.JsonReader
import graphql.json.JsonWriter

/**
 * Cursors may be null or absent and stay null. hasNextPage and hasPreviousPage are required, and a
 * missing one throws NullPointerException at !!. Any selectName result outside 0..3 ends the loop.
 */
object PageInfoFragmentAdapter : Adapter<PageInfoFragment> {
    private val FIELD_NAMES = listOf("endCursor", "hasNextPage", "hasPreviousPage", "startCursor")

    override
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfoFragment {
        var endCursor: String? = null
        var hasNextPage: Boolean? = null
        var hasPreviousPage: Boolean? = null
        var startCursor: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)
            ) {
                0 -> endCursor = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> hasNextPage = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> hasPreviousPage = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> startCursor = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PageInfoFragment(
                endCursor = endCursor,
                hasNextPage = hasNextPage!!,
                hasPreviousPage = hasPreviousPage!!,
                startCursor = startCursor
        )
    }

    override
    /**
     * All four names are always written, the cursors included when null. The caller opens and
     * closes the object.
     */
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfoFragment) {
        writer.name("endCursor")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)

        writer.name("hasNextPage")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

        writer.name("hasPreviousPage")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)

        writer.name("startCursor")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
    }
}
