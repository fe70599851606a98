/*
 * Reads and writes a TransactionEdgeFragment.Node whose __typename and transaction fields share
 * one flat JSON object. fromJson finds __typename, rewinds, and has GoalAdapter read the same
 * object into transactionFragment. toJson writes __typename and then lets GoalAdapter add its own
 * fields to the open object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TransactionNodeAdapter : Adapter<TransactionEdgeFragment.Node> {
    private val keys =
        listOf(
            "__typename",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TransactionEdgeFragment.Node {
        var typename: String? = null

        while (true) {
            when (reader.selectName(keys)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without this rewind, fields that came before __typename would already be passed over and
        // GoalAdapter would miss them.
        reader.rewind()
        val transactionFragment =
            GoalAdapter.fromJson(reader, customScalarAdapters)

        // typename!! throws if the object had no __typename.
        return TransactionEdgeFragment.Node(
            __typename = typename!!,
            transactionFragment = transactionFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TransactionEdgeFragment.Node,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        GoalAdapter.toJson(writer, customScalarAdapters, value.transactionFragment)
    }
}
