/*
 * Maps AccountTaskLists to and from a JSON object whose only field, nodes, is a nullable list of
 * nullable entries, each handled by CompletedAtAdapter.
 */
package app.graphql.adapter

import app.graphql.AccountTasksListCompletedDateQuery.AccountTaskLists
import app.graphql.AccountTasksListCompletedDateQuery.AccountTaskNode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NodesListAdapter : Adapter<AccountTaskLists> {
    private val RESPONSE_NAMES = listOf("nodes")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AccountTaskLists {
        // There are two levels of null here: the whole list can be null, and so can any entry in
        // it.
        var nodes: List<AccountTaskNode?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    nodes =
                        CompletedAtAdapter.obj().nullable().list().nullable()
                            .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return AccountTaskLists(nodes = nodes)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AccountTaskLists,
    ) {
        writer.name("nodes")
        CompletedAtAdapter.obj().nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.nodes)
    }
}
