/*
 * Maps an object holding one event and an optional list of errors to ClientEventErrorFragment and
 * back. Both fields are wrapped in ObjectAdapter with buffering on, which opens and closes each
 * nested object around the inner adapter. The error entries go through FragmentWrapperAdapter,
 * whose rewind depends on that buffering.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object EventResponseAdapter : Adapter<ClientEventErrorFragment> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "event",
        "errors",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClientEventErrorFragment {
        var event: ClientEventErrorFragment.Event? = null
        var errors: List<ClientEventErrorFragment.Error?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> event = ObjectAdapter(TypenameFragmentAdapter, true).fromJson(reader, customScalarAdapters)
                // The outer NullableAdapter lets the whole errors list be null, and the inner one
                // lets single entries be null.
                1 -> errors = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(FragmentWrapperAdapter, true)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // event is required: if its key never appeared, the !! throws NullPointerException.
        return ClientEventErrorFragment(
            event = event!!,
            errors = errors
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClientEventErrorFragment) {
        writer.name("event")
        ObjectAdapter(TypenameFragmentAdapter, true).toJson(writer, customScalarAdapters, value.event)
        writer.name("errors")
        NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(FragmentWrapperAdapter, true)))).toJson(writer, customScalarAdapters, value.errors)
    }
}
