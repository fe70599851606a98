/*
 * Reads and writes the NextAvailableDataContainer of AnswerQuestionsMutation, which holds a
 * required __typename plus fragment fields parsed by QuestionAdapter3. fromJson first scans the
 * object for __typename, then rewinds so that QuestionAdapter3 can read that same object from its
 * first key. This order requires a reader that can rewind, such as the buffered reader an
 * ObjectAdapter with a true flag provides. toJson writes __typename first and then hands the
 * still-open object to QuestionAdapter3.
 */
package app.graphql.adapter

import app.data.graphql.QuestionAdapter3
import app.graphql.AnswerQuestionsMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NodeWithTypenameAdapter : Adapter<AnswerQuestionsMutation.NextAvailableDataContainer> {
    /**
     * Only __typename is picked out on the first pass, and every other key is left for the
     * fragment pass.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnswerQuestionsMutation.NextAvailableDataContainer {
        var __typename: String? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        val _questionContainerFragment = QuestionAdapter3.fromJson(reader, customScalarAdapters)

        // If __typename never appeared, __typename!! throws NullPointerException instead of
        // building the object.
        return AnswerQuestionsMutation.NextAvailableDataContainer(
            __typename = __typename!!,
            questionContainerFragment = _questionContainerFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnswerQuestionsMutation.NextAvailableDataContainer) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // No writer.name call precedes the fragment; it writes through the same writer right after
        // __typename.
        QuestionAdapter3.toJson(writer, customScalarAdapters, value.questionContainerFragment)
    }
}
