/*
 * Maps QuestionContainersQuery.QuestionContainer to and from JSON, holding __typename beside a
 * fragment that QuestionAdapter3 reads and writes. fromJson calls reader.rewind(), so it needs a
 * buffered reader, which QuestionContainersAdapter provides by wrapping this adapter in obj(true).
 * toJson writes __typename and then lets QuestionAdapter3 add its fields to the same object.
 */
package app.graphql.adapter

import app.data.graphql.QuestionAdapter3
import app.graphql.QuestionContainersQuery.QuestionContainer
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads a question container as __typename plus the fragment that QuestionAdapter3 reads from the
 * same object.
 */
object QuestionContainerAdapter : Adapter<QuestionContainer> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): QuestionContainer {
        // Left null if no __typename key is present, in which case the !! on return throws
        // NullPointerException.
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    typename =
                        StringAdapter.fromJson(
                            reader,
                            customScalarAdapters,
                        )

                else -> break
            }
        }

        // The fragment reads its fields from the same object again.
        reader.rewind()
        // QuestionAdapter3 starts again at the object's first field, whatever position __typename
        // had.
        val questionContainerFragment =
            QuestionAdapter3.fromJson(
                reader,
                customScalarAdapters,
            )

        return QuestionContainer(
            __typename = typename!!,
            questionContainerFragment = questionContainerFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: QuestionContainer,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.__typename,
        )
        // No name precedes this call, so QuestionAdapter3's fields share the object with
        // __typename.
        QuestionAdapter3.toJson(writer, customScalarAdapters, value.questionContainerFragment)
    }
}
