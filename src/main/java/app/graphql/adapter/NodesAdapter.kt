/*
 * Maps AccountTaskLists, a single nodes key, to and from JSON. nodes is a nullable list whose
 * items are also nullable, so both a null list and null entries inside it are kept. Each non-null
 * entry is an object that AccountFragmentAdapter reads from a buffered copy.
 */
package app.graphql.adapter

import app.graphql.AccountTasksQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NodesAdapter : Adapter<AccountTasksQuery.AccountTaskLists> {
    private val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountTasksQuery.AccountTaskLists {
        var _nodes: List<AccountTasksQuery.Node?>? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // The wrapping layers, from outer to inner, are nullable list, list, nullable item
                // and buffered object. For example, [null, {...}] becomes a two-element list whose
                // first entry is null.
                0 -> _nodes = NullableAdapter(ListAdapter(NullableAdapter(
                    ObjectAdapter(AccountFragmentAdapter, true)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AccountTasksQuery.AccountTaskLists(
            nodes = _nodes
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountTasksQuery.AccountTaskLists) {
        writer.name("nodes")
        // The same layering as in fromJson lets a list round-trip with its null entries in place.
        NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(AccountFragmentAdapter, true)))).toJson(writer, customScalarAdapters, value.nodes)

    }
}
