/*
 * Maps one addDataContainers entry between JSON and AddDataContainersCountQuery.AddDataContainer.
 * It reads a required string "id" and an optional "questions" list whose items go through
 * IdDataAdapter; toJson writes the same two keys in the same order.
 */
package app.graphql.adapter

import app.graphql.AddDataContainersCountQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AddDataContainersItemAdapter : Adapter<AddDataContainersCountQuery.AddDataContainer> {
    private val RESPONSE_FIELDS = listOf(
        "id",
        "questions"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddDataContainersCountQuery.AddDataContainer {
        var id: String? = null
        var questions: List<AddDataContainersCountQuery.Question>? = null

        // Each pass reads the next key and branches on its index in RESPONSE_FIELDS. The loop
        // stops once selectName gives back anything other than 0 or 1.
        while(true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // list().nullable() is the reverse order from the parent adapter: the whole list
                // may be null, but every item inside must be a real object.
                1 -> questions = IdDataAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing id throws here through !!, while missing questions simply stays null.
        return AddDataContainersCountQuery.AddDataContainer(
            id = id!!,
            questions = questions
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddDataContainersCountQuery.AddDataContainer) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("questions")
        IdDataAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.questions)
    }
}
