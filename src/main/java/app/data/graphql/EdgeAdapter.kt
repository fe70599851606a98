/*
 * Reads and writes a transaction edge, which holds a required cursor and a node that may be null.
 * Fields are matched by their index in FIELD_NAMES. The node is handed to TransactionNodeAdapter
 * inside nullable and buffered object wrappers.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EdgeAdapter : Adapter<TransactionEdgeFragment> {
    /**
     * The order here sets the indices that the when branches use: 0 is cursor and 1 is node.
     */
    private val FIELD_NAMES = listOf("cursor", "node")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TransactionEdgeFragment {
        var cursor: String? = null
        var node: TransactionEdgeFragment.Node? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
                // A JSON null becomes a null node. The true flag makes ObjectAdapter buffer the
                // node object before TransactionNodeAdapter reads it.
                1 -> node = NullableAdapter(ObjectAdapter(TransactionNodeAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The edge is built only after the loop ends, so fields may arrive in any order. A missing
        // cursor throws here.
        return TransactionEdgeFragment(
            cursor = cursor!!,
            node = node
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TransactionEdgeFragment,
    ) {
        writer.name("cursor")
        StringAdapter.toJson(writer, customScalarAdapters, value.cursor)

        writer.name("node")
        // Uses the same wrapper chain as reading, so a null node is written as JSON null.
        NullableAdapter(ObjectAdapter(TransactionNodeAdapter, true)).toJson(writer, customScalarAdapters, value.node)
    }
}
