/*
 * Converts PageInfoFragment to and from a JSON object with the fields endCursor, hasNextPage,
 * hasPreviousPage and startCursor. Reading keeps one nullable local per field. Each local is
 * filled when selectName matches its name, and the value is built once matching stops. Both
 * cursors may be absent or null, but both flags must be present.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageInfoFragmentAdapter : Adapter<PageInfoFragment> {
    /**
     * The when branches below depend on each name's position in this list, so reordering it
     * requires renumbering them.
     */
    private val FIELD_NAMES = listOf("endCursor", "hasNextPage", "hasPreviousPage", "startCursor")

    override
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfoFragment {
        var endCursor: String? = null
        var hasNextPage: Boolean? = null
        var hasPreviousPage: Boolean? = null
        var startCursor: String? = null
        // Fields may arrive in any order, and a name seen twice keeps its last value.
        while (true) {
            when (reader.selectName(FIELD_NAMES)
            ) {
                0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing hasNextPage or hasPreviousPage makes !! throw a NullPointerException, while a
        // missing cursor stays null.
        return PageInfoFragment(
                endCursor = endCursor,
                hasNextPage = hasNextPage!!,
                hasPreviousPage = hasPreviousPage!!,
                startCursor = startCursor
        )
    }

    override
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfoFragment) {
        // Null cursors go through NullableStringAdapter, so they are written as JSON null rather
        // than left out.
        writer.name("endCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)

        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

        writer.name("hasPreviousPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)

        writer.name("startCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
    }
}
