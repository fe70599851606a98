/*
 * Converts the assignAddon payload of AssignAddOnMutation, which holds only an optional "errors"
 * list whose items are handled by TypenameAdapterB.
 */
package app.graphql.adapter

import app.graphql.AssignAddOnMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AssignAddonErrorsAdapter : Adapter<AssignAddOnMutation.AssignAddon> {
    private val RESPONSE_FIELDS = listOf(
        "errors"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssignAddOnMutation.AssignAddon {
        var errors: List<AssignAddOnMutation.Error>? = null

        while(true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // obj(true) buffers each error object in full before the item adapter sees it.
                // list().nullable() accepts a null list but not null items inside it.
                0 -> errors = TypenameAdapterB.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // When the key is absent, errors stays null rather than becoming an empty list, so callers
        // must tell the two apart.
        return AssignAddOnMutation.AssignAddon(
            errors = errors
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssignAddOnMutation.AssignAddon) {
        // A null list is still written under its key, as a JSON null.
        writer.name("errors")
        TypenameAdapterB.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.errors)
    }
}
