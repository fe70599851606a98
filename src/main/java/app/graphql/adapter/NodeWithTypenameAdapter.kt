package app.graphql.adapter

import app.data.graphql.QuestionAdapter3
import app.graphql.AnswerQuestionsMutation
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object NodeWithTypenameAdapter : b_2<AnswerQuestionsMutation.NextAvailableDataContainer> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun a(reader: f_2, customScalarAdapters: p_2): AnswerQuestionsMutation.NextAvailableDataContainer {
        var __typename: String? = null
        // Only __typename is taken here; any result other than 0 ends the loop without reading
        // further.
        while(true) {
            when(reader.h1(RESPONSE_NAMES)) {
                0 -> __typename = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment adapter reads the same object again
        reader.m0()
        // Runs after the rewind, so it sees the whole object, __typename included.
        val _questionContainerFragment = QuestionAdapter3.a(reader, customScalarAdapters)

        // Throws NullPointerException if no __typename was read.
        return AnswerQuestionsMutation.NextAvailableDataContainer(
            __typename = __typename!!,
            questionContainerFragment = _questionContainerFragment
        )
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: AnswerQuestionsMutation.NextAvailableDataContainer) {
        writer.r0("__typename")
        d_2.a.b(writer, customScalarAdapters, value.__typename)

        // No writer.r0 call precedes the fragment; it writes through the same writer right after
        // __typename.
        QuestionAdapter3.b(writer, customScalarAdapters, value.questionContainerFragment)
    }
}
