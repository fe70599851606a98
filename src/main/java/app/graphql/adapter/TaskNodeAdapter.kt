/*
 * Parses one error item of AnswerQuestionsMutation by first scanning for __typename and then
 * rewinding so ErrorFragmentAdapter4 reads the same object as a fragment. Writing emits __typename
 * followed by the fragment's fields in that same object, with no nested name for the fragment.
 */
package app.graphql.adapter

import app.data.graphql.ErrorFragmentAdapter4
import app.graphql.AnswerQuestionsMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TaskNodeAdapter : Adapter<AnswerQuestionsMutation.ErrorItem> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AnswerQuestionsMutation.ErrorItem {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment is read from the start of the same object
        reader.rewind()

        // Runs after the rewind, which needs a buffered reader such as the one ObjectAdapter
        // builds when its buffered flag is true; a streaming reader throws there.
        val errorFragment4 = ErrorFragmentAdapter4.fromJson(reader, customScalarAdapters)
        // The __typename!! below throws a NullPointerException when the object carried no
        // __typename.
        return AnswerQuestionsMutation.ErrorItem(
            __typename!!,
            errorFragment4
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AnswerQuestionsMutation.ErrorItem,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ErrorFragmentAdapter4.toJson(writer, customScalarAdapters, value.errorFragment)
    }
}
