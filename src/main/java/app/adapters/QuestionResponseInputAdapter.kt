package app.adapters

import app.graphql.input.QuestionResponse
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object QuestionResponseInputAdapter : b_2<QuestionResponse> {
    override fun a(reader: f_2, customScalarAdapters: p_2): QuestionResponse {
        // Reading always throws; this input is only written.
        throw IllegalStateException("Input type used in output position")
    }

    override fun b(writer: g_2, customScalarAdapters: p_2, value: QuestionResponse) {
        // Both fields are required and always written, questionId before response; neither has a
        // presence check.
        writer.r0("questionId")
        d_2.a.b(
            writer,
            customScalarAdapters,
            value.questionId
        )
        writer.r0("response")
        d_2.a.b(
            writer,
            customScalarAdapters,
            value.response
        )
    }
}
