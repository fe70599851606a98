/*
 * Maps QuestionContainersQuery.Data to and from JSON, where questionContainers is a required list
 * whose entries may be null and are handled by QuestionContainerAdapter.
 */
package app.graphql.adapter

import app.graphql.QuestionContainersQuery.Data
import app.graphql.QuestionContainersQuery.QuestionContainer
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object QuestionContainersAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("questionContainers")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Data {
        var questionContainers: List<QuestionContainer?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    questionContainers =
                        QuestionContainerAdapter.obj(true).nullable().list()
                            .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // The !! throws NullPointerException when the response has no questionContainers key.
        return Data(questionContainers = questionContainers!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        writer.name("questionContainers")
        QuestionContainerAdapter.obj(true).nullable().list()
            .toJson(writer, customScalarAdapters, value.questionContainers)
    }
}
