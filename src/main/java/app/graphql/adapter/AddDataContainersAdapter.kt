/*
 * Converts the top-level data of AddDataContainersCountQuery to and from JSON. Its one required
 * field, "addDataContainers", is a list whose entries are read and written by
 * AddDataContainersItemAdapter.
 */
package app.graphql.adapter

import app.graphql.AddDataContainersCountQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AddDataContainersAdapter : Adapter<AddDataContainersCountQuery.Data> {
    private val RESPONSE_FIELDS = listOf(
        "addDataContainers"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddDataContainersCountQuery.Data {
        var addDataContainers: List<AddDataContainersCountQuery.AddDataContainer?>? = null

        while(true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // With nullable().list() the list itself is required but each entry may be null.
                // So [null, {...}] parses, while a JSON null for the whole field fails in the list
                // adapter.
                0 -> addDataContainers = AddDataContainersItemAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The !! throws if "addDataContainers" never showed up before the loop ended.
        return AddDataContainersCountQuery.Data(
            addDataContainers = addDataContainers!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddDataContainersCountQuery.Data) {
        // Only the name and value are written; the caller opens and closes the enclosing object.
        writer.name("addDataContainers")
        AddDataContainersItemAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.addDataContainers)
    }
}
