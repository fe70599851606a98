/*
 * Serializes the input variable of UpdateUserMutation through PersonalInfoInputAdapter; reading is
 * unsupported and throws through error().
 */
package app.graphql.adapter

import app.adapters.PersonalInfoInputAdapter
import app.graphql.UpdateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TaskInputAdapter : Adapter<UpdateUserMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserMutation {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserMutation) {
        // Written into an object the caller has already begun; ObjectAdapter then opens a nested
        // object for the input fields.
        writer.name("input")
        ObjectAdapter(PersonalInfoInputAdapter, false).toJson(writer, customScalarAdapters, value.input)
    }
}
