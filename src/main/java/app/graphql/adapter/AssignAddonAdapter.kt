/*
 * Reads and writes the data of AssignAddOnMutation, whose only field, "assignAddon", is an
 * optional object delegated to AssignAddonErrorsAdapter.
 */
package app.graphql.adapter

import app.graphql.AssignAddOnMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AssignAddonAdapter : Adapter<AssignAddOnMutation.Data> {
    private val RESPONSE_FIELDS = listOf(
        "assignAddon"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssignAddOnMutation.Data {
        var assignAddon: AssignAddOnMutation.AssignAddon? = null

        while(true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // obj() wraps the nested adapter in the object's begin and end markers. nullable()
                // turns a JSON null into a null assignAddon before any object reading starts.
                0 -> assignAddon = AssignAddonErrorsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // There is no !!, so an absent "assignAddon" key yields Data with assignAddon = null
        // instead of an exception.
        return AssignAddOnMutation.Data(
            assignAddon = assignAddon
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssignAddOnMutation.Data) {
        writer.name("assignAddon")
        AssignAddonErrorsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.assignAddon)
    }
}
